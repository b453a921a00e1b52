/*
 * Holds five compile-time IDs for XML resources, all with package byte 0x7f and type byte 0x15,
 * indexed 0 to 4 in name order.
 */
package quadefen.com.shayariapp;

public final class R$xml {
  public static final int com_android_billingclient_phenotype = 0x7f150000;

  public static final int image_share_filepaths = 0x7f150001;

  public static final int library_file_paths = 0x7f150002;

  public static final int provider_paths = 0x7f150003;

  public static final int remote_config_defaults = 0x7f150004;
}
