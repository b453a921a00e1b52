/*
 * Gives typed access to the R.layout.activity_main tree. Under its CoordinatorLayout root sit a
 * DrawerLayout, a NavigationView, a TabLayout, a ViewPager, an icon, two layout containers, and an
 * include bound as a nested FrameContainerBinding. Both inflate overloads create the tree and pass
 * its root to bind, and bind can also be called directly on a root that already exists. bind
 * resolves eight children in a fixed order and binds the include as soon as it is found. It then
 * returns a fully filled instance or throws a NullPointerException that names the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import quadefen.com.shayariapp.R;

public final class HomeDrawerBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Holds the view with id R.id.premium_layout.
   */
  public final ConstraintLayout container;

  public final DrawerLayout drawerLayout;

  public final ImageView toolbarIcon;

  /**
   * The FrameContainerBinding of the include with id R.id.include_banner, so its bannerContainer
   * is the adViewAtBottom frame inside that include.
   */
  public final FrameContainerBinding headerBinding;

  public final NavigationView navigationView;

  /**
   * Holds the view with id R.id.banner_layout.
   */
  public final RelativeLayout overlayLayout;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  private HomeDrawerBinding(CoordinatorLayout rootView,
      ConstraintLayout container, DrawerLayout drawerLayout,
      ImageView toolbarIcon, FrameContainerBinding headerBinding,
      NavigationView navigationView, RelativeLayout overlayLayout,
      TabLayout tabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.toolbarIcon = toolbarIcon;
    this.headerBinding = headerBinding;
    this.navigationView = navigationView;
    this.overlayLayout = overlayLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static HomeDrawerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeDrawerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added by hand, so that root refers to the inflated
    // CoordinatorLayout and not to parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeDrawerBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id the error names. For example, if both premium_layout and
      // nav_view are absent, only premium_layout is reported.
      id = R.id.premium_layout;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.include_banner;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // This is bound before nav_view is looked up. An include without adViewAtBottom therefore
      // fails here with that id, even when later views are also missing.
      FrameContainerBinding binding_headerBinding = FrameContainerBinding.bind(headerBinding);

      id = R.id.nav_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass. A root that is not a CoordinatorLayout
      // throws ClassCastException at this point.
      return new HomeDrawerBinding((CoordinatorLayout) rootView, container, drawerLayout,
          toolbarIcon, binding_headerBinding, navigationView, overlayLayout, tabLayout, viewPager);
    }
    // Reached only through a break, when id holds the value of the lookup that failed.
    // getResourceName turns that value into a string of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
