// Build step run by Maven (exec-maven-plugin, phase generate-sources), JDK only.
// Unpacks the AAR dependencies (their classes go to target/classes, test AARs' to
// target/test-classes), rewrites each AAR's res/ into a form that Debian's aapt 1 accepts when
// linking against API 29's framework-res.apk, links the app's resources with all of them, and writes
// the app's R (from aapt) plus one R class per library package from that library's own R.txt.
// Usage: java tools/AndroidResources.java <basedir> <target> <framework-res.apk> <android-all.jar>

import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Turns a set of AAR dependencies into Java classes and aapt-linkable resources, then generates
 * the matching R sources. main reads the dependency lists and unpacks each AAR. It rewrites each
 * AAR's res/ once, guarded by marker files, and runs a single aapt package over the app and
 * library resource folders. It then feeds the ids from aapt's R.txt into writeLibraryR.
 * frameworkPublic is shared state: loadFrameworkPublic must fill it before any ResRewriter runs,
 * because the rewriter's clean, knownFrameworkRefs and extractInline all consult it.
 */
public class AndroidResources {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final String APP_PACKAGE = "quadefen.com.shayariapp";

    /**
     * Keys are "type/name", for example "attr/theme", for framework entries whose spec flags carry
     * the bit tested in loadFrameworkPublic. The set stays empty when every AAR already has its
     * .rewritten marker, since it is loaded only on demand.
     */
    static Set<String> frameworkPublic = new HashSet<>();

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = Paths.get(args[1]).toAbsolutePath();
        Path frameworkRes = Paths.get(args[2]);
        Path androidAll = Paths.get(args[3]);
        Path work = target.resolve("android");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        List<Path> aars = readList(work.resolve("aars.txt"));
        // The list is copied because List.of results are immutable and removeAll needs a mutable
        // list. An AAR listed in both files is therefore unpacked only into the main classes.
        List<Path> testAars = new ArrayList<>(readList(work.resolve("test-aars.txt")));
        testAars.removeAll(aars);

        List<Path> resDirs = new ArrayList<>();
        Map<String, List<Path>> rTxtByPackage = new TreeMap<>();
        for (Path aar : aars) {
            // The working folder name drops the .aar suffix. Test AARs keep their full file name
            // under a separate test-aar folder.
            Path dir = work.resolve("aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unpack(aar, dir, classes);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                Path rewritten = dir.resolve("res-aapt1");
                // The marker is written only after ResRewriter completes. A run that failed midway
                // leaves no marker, so the next run deletes the partial copy and rewrites it
                // again.
                if (!Files.exists(dir.resolve(".rewritten"))) {
                    if (frameworkPublic.isEmpty())
                        loadFrameworkPublic(frameworkRes);
                    deleteTree(rewritten);
                    new ResRewriter(res, rewritten).run();
                    Files.writeString(dir.resolve(".rewritten"), "");
                }
                resDirs.add(rewritten);
            }
            Path rTxt = dir.resolve("R.txt");
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // Packages equal to APP_PACKAGE are skipped because aapt's -J output already holds the
            // app's R. AARs sharing a package merge their R.txt files into one list and so produce
            // one R class.
            if (pkg != null && Files.exists(rTxt) && Files.size(rTxt) > 0 && !pkg.equals(APP_PACKAGE))
                rTxtByPackage.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rTxt);
        }
        for (Path aar : testAars)
            unpack(aar, work.resolve("test-aar").resolve(aar.getFileName().toString()), testClasses);

        Path rSources = target.resolve("generated-sources").resolve("r");
        deleteTree(rSources);
        Files.createDirectories(rSources);
        Path apk = work.resolve("resources.ap_");
        // -m makes aapt create package directories under -J. The app's own res directory is the
        // first -S, ahead of every rewritten library folder.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        // --output-text-symbols makes aapt write R.txt into work, which is then read for the final
        // ids.
        cmd.addAll(List.of("-F", apk.toString(), "-J", rSources.toString(), "--output-text-symbols", work.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            System.err.println("aapt failed");
            System.exit(1);
        }

        Map<String, Integer> ids = new HashMap<>();
        // aapt R.txt lines look like "int string app_name 0x7f0b0001", which becomes the key
        // "string/app_name" mapped to 2131427329. Integer.decode parses the 0x prefix. Styleable
        // index lines are excluded because their values are positions, not ids, and int[] lines
        // fail the "int" test.
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] f = line.split(" ");
            if (f.length == 4 && f[0].equals("int") && !f[1].equals("styleable"))
                ids.put(f[1] + "/" + f[2], Integer.decode(f[3]));
        }
        Map<String, Integer> androidAttrs = androidAttrs(androidAll);
        for (Map.Entry<String, List<Path>> e : rTxtByPackage.entrySet())
            writeLibraryR(e.getKey(), e.getValue(), ids, androidAttrs, rSources);

        // The properties point at the manifest, the linked resource archive and the app package,
        // and are written under the generated test resources tree.
        Path config = target.resolve("generated-test-resources/android/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * The file holds a single string split on File.pathSeparator. A missing file or one containing
     * only whitespace yields an empty immutable list.
     */
    static List<Path> readList(Path file) throws IOException {
        if (!Files.exists(file))
            return List.of();
        String text = Files.readString(file).trim();
        if (text.isEmpty())
            return List.of();
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static void loadFrameworkPublic(Path apk) throws Exception {
        // Stderr is merged into stdout so only one stream has to be drained, and waitFor is called
        // only after reading finishes. For example, "spec resource 0x01010000 android:attr/theme:
        // flags=0x40000000" adds "attr/theme", because group 3 has the tested bit set.
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk.toString()).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+): flags=0x([0-9a-f]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = spec.matcher(line);
                if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0)
                    frameworkPublic.add(m.group(1) + "/" + m.group(2));
            }
        }
        p.waitFor();
    }

    /** Extracts the AAR once, then copies its classes (classes.jar and libs/*.jar) into classesDir. */
    static void unpack(Path aar, Path dir, Path classesDir) throws IOException {
        // Extraction is skipped once the .unpacked marker exists, but the class copy below runs on
        // every call and overwrites existing files.
        Path marker = dir.resolve(".unpacked");
        if (!Files.exists(marker)) {
            deleteTree(dir);
            unzip(aar, dir, name -> true);
            Files.writeString(marker, "");
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar")))
            jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs))
            try (Stream<Path> s = Files.list(libs)) {
                s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
            }
        for (Path jar : jars)
            unzip(jar, classesDir, name -> name.endsWith(".class") && !name.endsWith("module-info.class")
                    && !name.startsWith("META-INF/"));
    }

    static void unzip(Path zip, Path to, java.util.function.Predicate<String> accept) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                if (e.isDirectory() || !accept.test(e.getName()))
                    continue;
                // After normalize, entries whose path leaves `to`, for example through "../", are
                // skipped. Directory entries are skipped because each file creates its own parent
                // directories.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to))
                    continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir))
            return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse lexical order puts every child path before its parent, so each directory is
            // already empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList()))
                Files.delete(f);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest))
            return null;
        // Only the first package="..." in the raw manifest text is used. null means no manifest or
        // no match, and main then skips the R.txt.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** android.R.attr of the android-all jar, so attributes newer than API 29 keep their real ids. */
    static Map<String, Integer> androidAttrs(Path androidAll) throws Exception {
        Map<String, Integer> attrs = new HashMap<>();
        // The null parent makes the loader search only the android-all jar. Passing false to
        // Class.forName reads the static int fields without running the class's initializer.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            Class<?> c = Class.forName("android.R$attr", false, loader);
            for (Field f : c.getFields())
                if (f.getType() == int.class)
                    attrs.put(f.getName(), f.getInt(null));
        }
        return attrs;
    }

    /** One R class for a library package: its own R.txt names, with the ids aapt gave them. */
    static void writeLibraryR(String pkg, List<Path> rTxts, Map<String, Integer> ids, Map<String, Integer> androidAttrs,
                              Path rSources) throws IOException {
        // TreeMaps sort type names and resource names so the generated source is stable. The
        // LinkedHashMap keeps styleables in first-seen R.txt order.
        Map<String, Map<String, String>> types = new TreeMap<>();
        Map<String, List<String>> styleables = new LinkedHashMap<>();
        for (Path rTxt : rTxts) {
            String current = null;
            for (String line : Files.readAllLines(rTxt)) {
                // A limit of 4 keeps the brace list of an "int[] styleable Foo { ... }" line in
                // f[3]. Lines with fewer than three fields, such as blank ones, are ignored.
                String[] f = line.split(" ", 4);
                if (f.length < 3)
                    continue;
                if (f[0].equals("int[]")) {
                    // Each int[] line opens a styleable, and the "int styleable Foo_child N" lines
                    // after it name its children. current tracks the most recent one across lines.
                    current = f[2];
                    styleables.putIfAbsent(current, new ArrayList<>());
                } else if (f[1].equals("styleable")) {
                    // The child's index from the library's R.txt is discarded, because positions
                    // are recomputed from aapt's ids below. Children repeated in several R.txt
                    // files are kept once.
                    if (current != null && f[2].startsWith(current + "_")) {
                        List<String> children = styleables.get(current);
                        String child = f[2].substring(current.length() + 1);
                        if (!children.contains(child))
                            children.add(child);
                    }
                } else {
                    Integer id = ids.get(f[1] + "/" + f[2]);
                    // Names that aapt's R.txt lacks are written with the value 0x00000000 instead
                    // of failing.
                    types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], String.format("0x%08x", id == null ? 0 : id));
                }
            }
        }
        StringBuilder sb = new StringBuilder("// Generated by tools/AndroidResources.java.\npackage " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : types.entrySet()) {
            sb.append("    public static final class ").append(t.getKey()).append(" {\n");
            for (Map.Entry<String, String> e : t.getValue().entrySet())
                sb.append("        public static int ").append(e.getKey()).append(" = ").append(e.getValue()).append(";\n");
            sb.append("    }\n");
        }
        if (!styleables.isEmpty()) {
            sb.append("    public static final class styleable {\n");
            for (Map.Entry<String, List<String>> s : styleables.entrySet()) {
                List<long[]> children = new ArrayList<>();
                List<String> names = s.getValue();
                for (int i = 0; i < names.size(); i++) {
                    String child = names.get(i);
                    // A child named "android_x" is a framework attribute looked up as "x" in
                    // android-all; all others use the app's attr ids. An unknown attribute becomes
                    // 0.
                    Integer id = child.startsWith("android_") ? androidAttrs.get(child.substring(8)) : ids.get("attr/" + child);
                    // Masking to an unsigned long makes framework ids (0x01...) sort before app
                    // ids (0x7f...). The second slot keeps the original position so the child's
                    // name can be recovered after sorting.
                    children.add(new long[]{id == null ? 0 : id & 0xffffffffL, i});
                }
                // The array and the index constants follow the same ascending order. For example,
                // children a=0x7f040002 and android_b=0x01010001 give Foo = { 0x01010001,
                // 0x7f040002 }, Foo_android_b = 0 and Foo_a = 1. Zero ids sort first.
                children.sort(Comparator.comparingLong(c -> c[0]));
                sb.append("        public static int[] ").append(s.getKey()).append(" = {");
                for (int i = 0; i < children.size(); i++)
                    sb.append(i == 0 ? " " : ", ").append(String.format("0x%08x", children.get(i)[0]));
                sb.append(" };\n");
                for (int i = 0; i < children.size(); i++)
                    sb.append("        public static int ").append(s.getKey()).append('_').append(names.get((int) children.get(i)[1]))
                            .append(" = ").append(i).append(";\n");
            }
            sb.append("    }\n");
        }
        sb.append("}\n");
        // The class is written under the package path, for example com/x/R.java for package com.x.
        Path out = rSources.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    /** Rewrites one AAR's res/ into a copy that aapt 1 links against API 29. */
    static class ResRewriter {
        final Path src, dst;
        final Map<String, String> macros = new HashMap<>();
        int inlineCount;

        ResRewriter(Path src, Path dst) {
            this.src = src;
            this.dst = dst;
        }

        void run() throws Exception {
            List<Path> folders;
            try (Stream<Path> s = Files.list(src)) {
                // Folders qualified v30 or higher are left out of the copy entirely. Sorting fixes
                // both the processing order and which macro definition wins when a name repeats.
                folders = s.filter(Files::isDirectory).filter(f -> !newerThanApi29(f.getFileName().toString())).sorted()
                        .collect(Collectors.toList());
            }
            Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
            // Every macro is gathered before any file is rewritten, so a reference can be replaced
            // in a file other than the one that defines it.
            for (Path folder : folders)
                if (folder.getFileName().toString().startsWith("values"))
                    for (Path f : list(folder)) {
                        Matcher m = macro.matcher(Files.readString(f));
                        while (m.find())
                            macros.put(m.group(1), m.group(2).trim());
                    }
            for (Path folder : folders)
                for (Path f : list(folder)) {
                    Path out = dst.resolve(folder.getFileName().toString()).resolve(f.getFileName().toString());
                    Files.createDirectories(out.getParent());
                    if (f.toString().endsWith(".xml"))
                        rewrite(f, out, folder.getFileName().toString());
                    else
                        Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                }
        }

        /**
         * The folder name is split on '-' and each part is tested. "values-v31" and
         * "drawable-night-v30" return true, while "values-night-v29" and "values" return false.
         */
        static boolean newerThanApi29(String folder) {
            for (String q : folder.split("-"))
                if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) >= 30)
                    return true;
            return false;
        }

        static List<Path> list(Path folder) throws IOException {
            try (Stream<Path> s = Files.list(folder)) {
                return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
            }
        }

        void rewrite(Path in, Path out, String folder) throws Exception {
            String text = Files.readString(in, StandardCharsets.UTF_8);
            // Macro definitions are stripped first. A reference is replaced only when '<' or '"'
            // follows it, which means element text or the end of an attribute value. For example,
            // `@macro/m<` becomes `@string/x<` when m is "@string/x".
            text = text.replaceAll("<macro\\s+name=\"[^\"]+\"\\s*>[^<]*</macro>", "");
            for (Map.Entry<String, String> m : macros.entrySet())
                text = text.replace("@macro/" + m.getKey() + "<", m.getValue() + "<")
                        .replace("@macro/" + m.getKey() + "\"", m.getValue() + "\"");
            boolean values = folder.startsWith("values");
            if (values) {
                // These text rewrites run before parsing. <id name=".."/> and empty <id></id>
                // become id items, and a dimen whose value ends in % becomes a fraction-format
                // item.
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            } else {
                // Outside values folders, every "@id/ reference becomes "@+id/, so aapt creates
                // any id that no values file declares.
                text = text.replaceAll("\"@id/", "\"@+id/");
            }
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Namespace awareness is required because clean and extractInline compare
            // getNamespaceURI against ANDROID_NS and AAPT_NS.
            dbf.setNamespaceAware(true);
            Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
            clean(doc.getDocumentElement(), values);
            if (!values)
                extractInline(doc, doc.getDocumentElement(), folder, in.getFileName().toString().replace(".xml", ""), out.getParent().getParent());
            write(doc, out);
        }

        /** Drops android: attributes, style items, attr formats and @android: references API 29 lacks. */
        void clean(Element e, boolean values) {
            NamedNodeMap attrs = e.getAttributes();
            // Attributes are walked from the end because removing one shifts the later indices of
            // the live NamedNodeMap. An attribute is dropped when it is a non-public android:
            // attribute or when its value references any non-public framework resource.
            for (int i = attrs.getLength() - 1; i >= 0; i--) {
                Attr a = (Attr) attrs.item(i);
                if (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkPublic.contains("attr/" + a.getLocalName()))
                    e.removeAttributeNode(a);
                else if (!knownFrameworkRefs(a.getValue()))
                    e.removeAttributeNode(a);
            }
            if (values) {
                String name = e.getAttribute("name");
                if (e.getTagName().equals("attr") && name.startsWith("android:")) {
                    if (!frameworkPublic.contains("attr/" + name.substring(8))) {
                        e.getParentNode().removeChild(e);
                        return;
                    }
                    // A redeclared public framework attr loses its format. A non-public one is
                    // removed along with its subtree, and the method returns, since nothing
                    // remains to visit.
                    e.removeAttribute("format");
                }
                if (e.getTagName().equals("item") && e.getParentNode() instanceof Element
                        && ((Element) e.getParentNode()).getTagName().equals("style")) {
                    if ((name.startsWith("android:") && !frameworkPublic.contains("attr/" + name.substring(8)))
                            || !knownFrameworkRefs(e.getTextContent())) {
                        e.getParentNode().removeChild(e);
                        return;
                    }
                }
                // A parent that references a non-public framework style is removed rather than the
                // whole style. An absent parent reads as "" and passes.
                if (e.getTagName().equals("style") && !knownFrameworkRefs(e.getAttribute("parent")))
                    e.removeAttribute("parent");
            }
            // Children are snapshotted first because the recursive call may remove a child, which
            // would break a getNextSibling walk.
            List<Element> children = new ArrayList<>();
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element)
                    children.add((Element) n);
            for (Element c : children)
                clean(c, values);
        }

        /**
         * Both forms are matched: "?android:attr/x" gives type attr and name x, and "?android:x"
         * defaults the type to attr. Group 2 allows dots for names such as style names.
         */
        static final Pattern FRAMEWORK_REF = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)");

        /**
         * This returns true for values with no framework reference, including the "" returned for
         * missing attributes. One unknown reference makes it false.
         */
        static boolean knownFrameworkRefs(String value) {
            Matcher m = FRAMEWORK_REF.matcher(value);
            while (m.find()) {
                String type = m.group(1) == null ? "attr" : m.group(1);
                if (!frameworkPublic.contains(type + "/" + m.group(2)))
                    return false;
            }
            return true;
        }

        /** Moves each inline aapt:attr block into a resource file of its own. */
        void extractInline(Document doc, Element e, String folder, String baseName, Path resRoot) throws Exception {
            // Children are snapshotted because inline blocks are removed from e while the loop
            // runs.
            List<Element> children = new ArrayList<>();
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element)
                    children.add((Element) n);
            for (Element c : children) {
                if (AAPT_NS.equals(c.getNamespaceURI()) && c.getLocalName().equals("attr")) {
                    Element content = null;
                    // If a block has several element children, only the last one becomes its
                    // content. The block is removed before the check, so an empty block simply
                    // disappears.
                    for (Node n = c.getFirstChild(); n != null; n = n.getNextSibling())
                        if (n instanceof Element)
                            content = (Element) n;
                    e.removeChild(c);
                    if (content == null)
                        continue;
                    // Nested blocks inside content are extracted first, so each one is written to
                    // its own file before the outer content is copied.
                    extractInline(doc, content, folder, baseName, resRoot);
                    String attrName = c.getAttribute("name");
                    // Java's && binds tighter than ||, so "set" counts as an animator only outside
                    // drawable folders. objectAnimator and any attribute name containing
                    // "animation" count everywhere. gradient maps to color, *Interpolator to
                    // interpolator, and everything else to drawable.
                    String type = content.getLocalName().equals("gradient") ? "color"
                            : attrName.contains("animation") || content.getLocalName().equals("objectAnimator")
                            || content.getLocalName().equals("set") && !folder.startsWith("drawable") ? "animator"
                            : content.getLocalName().endsWith("Interpolator") ? "interpolator" : "drawable";
                    // The qualifier suffix starts at the first '-', so "drawable-v24" gives
                    // "-v24". A file named ic_x with counter 3 then becomes
                    // drawable-v24/aapt_inline_ic_x_3.xml.
                    String qualifiers = folder.contains("-") ? folder.substring(folder.indexOf('-')) : "";
                    String name = "aapt_inline_" + baseName + "_" + (inlineCount++);
                    Document inner = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                    Element root = (Element) inner.importNode(content, true);
                    // The namespace declarations are set explicitly on the imported root so the
                    // serialized standalone file binds the android, aapt and app prefixes.
                    root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
                    root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:aapt", AAPT_NS);
                    root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:app", "http://schemas.android.com/apk/res-auto");
                    inner.appendChild(root);
                    Path out = resRoot.resolve(type + qualifiers).resolve(name + ".xml");
                    Files.createDirectories(out.getParent());
                    write(inner, out);
                    String prefix = attrName.substring(0, attrName.indexOf(':'));
                    String local = attrName.substring(attrName.indexOf(':') + 1);
                    String ns = prefix.equals("android") ? ANDROID_NS : "http://schemas.android.com/apk/res-auto";
                    // The attribute is set under its full prefixed name and points at the new
                    // file. A non-public android attribute is removed again right after, but its
                    // extracted file is still written.
                    e.setAttributeNS(ns, attrName, "@" + type + "/" + name);
                    if (prefix.equals("android") && !frameworkPublic.contains("attr/" + local))
                        e.removeAttributeNS(ns, local);
                } else {
                    extractInline(doc, c, folder, baseName, resRoot);
                }
            }
        }

        static void write(Document doc, Path out) throws Exception {
            // An identity transform serializes the DOM as UTF-8 and replaces any existing file at
            // out.
            var t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            try (OutputStream os = Files.newOutputStream(out)) {
                t.transform(new DOMSource(doc), new StreamResult(os));
            }
        }
    }
}
