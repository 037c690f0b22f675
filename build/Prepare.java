// Build step run by the poms (plain JDK, no dependencies):
//   aars <file listing AAR paths> <out dir>   copies each AAR's classes.jar and libs/*.jar entries into <out dir>
//   sources <source root> <out dir> <list>... copies the files and folders that the lists name into <out dir>
//   aarres <file listing AAR paths> <app res> <framework apk> <out dir>   copies each AAR's res/ into <out dir>/NNN-name/res, in the
//           form that Debian's aapt and the API 29 framework can compile, and writes <out dir>/res-dirs (aapt -S
//           arguments, the app's res last so that it overrides), <out dir>/packages (the libraries' R packages) and
//           <out dir>/newer-attrs (the framework attributes left out of the libraries' styleables, with their ids),
//           <out dir>/navigation (the app's navigation graphs, compiled as xml from <out dir>/navigation-res)
//   rclasses <R.txt> <newer attrs> <out dir> <manifest> <packages>... writes the manifest package's R from aapt's
//           R.txt (with the framework attributes that aarres left out of the styleables, <out dir>/newer-attrs) and for
//           each other package an R whose classes extend the main one's (fields are found in the superclass)
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Steps keep no state between runs apart from the aars stamp; rclasses reads files that aarres
 * writes, so aarres runs first.
 */
public class Prepare {
    /**
     * Any first word other than aars, aarres or rclasses runs sources.
     */
    public static void main(String[] args) throws Exception {
        if (args[0].equals("aars")) aars(Paths.get(args[1]), Paths.get(args[2]));
        else if (args[0].equals("aarres")) aarRes(Paths.get(args[1]), Paths.get(args[2]), args[3], Paths.get(args[4]));
        else if (args[0].equals("rclasses")) rClasses(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), args[4],
                Arrays.copyOfRange(args, 5, args.length));
        else sources(Paths.get(args[1]), Paths.get(args[2]), Arrays.copyOfRange(args, 3, args.length));
    }

    /**
     * Unpacks the listed AARs' jars into one class tree, skipping the work when the list matches
     * the last run.
     */
    static void aars(Path list, Path out) throws IOException {
        String paths = Files.readString(list).trim();
        Path stamp = out.resolve(".aars");
        // The stamp holds the trimmed list of the last complete run and is written only at the
        // end, so a changed list or an interrupted run redoes the whole unpacking.
        if (Files.exists(stamp) && Files.readString(stamp).equals(paths)) return;
        delete(out);
        Files.createDirectories(out);
        for (String aar : paths.split(File.pathSeparator)) {
            if (!aar.endsWith(".aar")) continue;
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unjar(in, out); }
                    }
                }
            }
        }
        Files.writeString(stamp, paths);
    }

    // Newest API level whose framework attributes and resource qualifiers Debian's aapt knows.
    static final int API = 29;

    /**
     * Library files and values the app redefines are dropped, framework attributes aapt does not
     * know are stripped, and the written lists feed rclasses.
     */
    static void aarRes(Path list, Path appRes, String framework, Path out) throws Exception {
        delete(out);
        Files.createDirectories(out);
        // the framework's attributes: the libraries' uses of newer ones are left out
        Set<String> known = new HashSet<>();
        // Output is read to the end before waitFor, with stderr merged in, so the process cannot
        // stall on a full pipe.
        Process dump = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        java.util.regex.Matcher a = java.util.regex.Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+):")
                .matcher(new String(dump.getInputStream().readAllBytes(), "UTF-8"));
        while (a.find()) known.add("android:" + a.group(1));
        // An empty set fails like a non-zero exit; with it, every android: attribute in the
        // libraries would be stripped.
        if (dump.waitFor() != 0 || known.isEmpty()) throw new IOException("aapt dump resources " + framework);
        // Keys of the app's resources: res/drawable-hdpi/ic_x.9.png gives drawable/ic_x
        // (qualifiers and everything from the first dot dropped), and <string name="ok"> in values
        // gives string/ok.
        Set<String> app = new HashSet<>();
        try (Stream<Path> walk = Files.walk(appRes)) {
            for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                String dir = p.getParent().getFileName().toString(), type = dir.split("-")[0];
                if (!type.equals("values")) app.add(type + "/" + p.getFileName().toString().replaceFirst("\\..*", ""));
                else for (Element e : children(parse(p).getDocumentElement())) app.add(valueKey(e));
            }
        }
        List<String> dirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>(), newer = new TreeSet<>();
        // Folders are numbered 001, 002 and so on, so two AARs with the same file name do not
        // collide.
        int n = 0;
        for (String aar : Files.readString(list).trim().split(File.pathSeparator)) {
            if (!aar.endsWith(".aar")) continue;
            String name = Paths.get(aar).getFileName().toString().replaceFirst("\\.aar$", "");
            Path res = out.resolve(String.format("%03d-%s", ++n, name)).resolve("res");
            Map<String, byte[]> files = new TreeMap<>();
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String f = e.getName();
                    if (e.isDirectory()) continue;
                    if (f.startsWith("res/") || f.equals("R.txt") || f.equals("AndroidManifest.xml"))
                        try (InputStream in = zip.getInputStream(e)) { files.put(f, in.readAllBytes()); }
                }
            }
            byte[] rTxt = files.remove("R.txt"), manifest = files.remove("AndroidManifest.xml");
            Map<String, String> frameworkIds = new HashMap<>();
            String[] array = {};
            // Each index line is resolved against the array of the last int[] line, so it must
            // follow its own array: array {0x010100d4, 0x7f040001} then "int styleable
            // Foo_android_background 0" maps Foo_android_background to 0x010100d4.
            for (String line : rTxt == null ? new String[0] : new String(rTxt, "UTF-8").split("\n")) {
                String[] f = line.trim().split(" ", 4);
                if (f.length < 4 || !f[1].equals("styleable")) continue;
                if (f[0].equals("int[]")) array = f[3].replaceAll("[{}]", "").trim().split("\\s*,\\s*");
                else frameworkIds.put(f[2], array[Integer.parseInt(f[3])]);
            }
            // Only an AAR with a non-empty R.txt and a manifest adds a package; the TreeSet sorts
            // them and drops repeats.
            if (rTxt != null && rTxt.length > 0 && manifest != null) packages.add(manifestPackage(new String(manifest, "UTF-8")));
            // macros (aapt2 only) are replaced by their values where they are used
            Map<String, String> macros = new HashMap<>();
            Map<String, Document> values = new TreeMap<>();
            List<Path> xml = new ArrayList<>();
            // Values files are only parsed here while everything else is written, so all of the
            // AAR's macros are known before the later passes substitute them.
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                String[] parts = f.getKey().split("/");
                if (parts.length != 3 || !compilable(parts[1])) continue;
                if (parts[1].split("-")[0].equals("values")) {
                    Document doc = parse(new ByteArrayInputStream(f.getValue()));
                    for (Element e : children(doc.getDocumentElement()))
                        if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
                    values.put(f.getKey(), doc);
                } else if (!app.contains(parts[1].split("-")[0] + "/" + parts[2].replaceFirst("\\..*", ""))) {
                    // Reached only when the app has no resource of this type and name.
                    Path target = res.resolve(parts[1]).resolve(parts[2]);
                    Files.createDirectories(target.getParent());
                    Files.write(target, f.getValue());
                    if (parts[2].endsWith(".xml")) xml.add(target);
                }
            }
            // Macro references are expanded, then each android: attribute the framework dump lacks
            // is cut out with its leading whitespace; unchanged files are not rewritten.
            for (Path p : xml) {
                String text = Files.readString(p), done = MACRO.matcher(text).replaceAll(m -> macro(macros, m.group()));
                done = ANDROID_ATTR.matcher(done).replaceAll(m -> known.contains(m.group(1)) ? m.group() : "");
                if (!done.equals(text)) Files.writeString(p, done);
            }
            // children() returns a copy, so removing nodes inside these loops does not disturb
            // them.
            for (Map.Entry<String, Document> v : values.entrySet()) {
                Element root = v.getValue().getDocumentElement();
                for (Element e : children(root)) {
                    // E.g. a library <color name="accent"> goes when the app has color/accent.
                    if (e.getTagName().equals("macro") || app.contains(valueKey(e))) { root.removeChild(e); continue; }
                    // <id> and fractions in <dimen> are read by aapt only as <item type=...>
                    String tag = e.getTagName();
                    if (tag.equals("id") || tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                        // valueKey gives the same key after the rename, since an <item> keys by
                        // its type attribute.
                        e = (Element) v.getValue().renameNode(e, null, "item");
                        e.setAttribute("type", tag);
                    }
                    Set<String> attrs = new HashSet<>();
                    for (Element c : children(e)) {
                        String attr = c.getAttribute("name");
                        if (attr.startsWith("android:") && !known.contains(attr)
                                || e.getTagName().equals("declare-styleable") && !attrs.add(attr)) {
                            e.removeChild(c);
                            String styleable = e.getAttribute("name").replace('.', '_'), field = attr.replace(':', '_');
                            // A dropped unknown framework attribute of a styleable is recorded
                            // with its R.txt id, dots and the colon becoming underscores:
                            // android:foo in Foo.Bar gives "Foo_Bar android_foo <id>", which
                            // rclasses puts back.
                            if (e.getTagName().equals("declare-styleable") && !known.contains(attr)
                                    && frameworkIds.containsKey(styleable + "_" + field))
                                newer.add(styleable + " " + field + " " + frameworkIds.get(styleable + "_" + field));
                        }
                        else if (c.getTagName().equals("attr") && c.getAttribute("name").startsWith("android:")) c.removeAttribute("format");
                        else if (c.getTextContent().trim().startsWith("@macro/")) c.setTextContent(macro(macros, c.getTextContent().trim()));
                    }
                }
                // Strips "res/", so res/values-v21/values.xml lands at
                // <res>/values-v21/values.xml.
                Path target = res.resolve(v.getKey().substring(4));
                Files.createDirectories(target.getParent());
                Transformer t = TransformerFactory.newInstance().newTransformer();
                try (OutputStream os = Files.newOutputStream(target)) { t.transform(new DOMSource(v.getValue()), new StreamResult(os)); }
            }
            // Added only if something was written, and at the front: AARs a then b give "-S
            // .../002-b/res -S .../001-a/res", with navigation and the app's res following.
            if (Files.exists(res)) dirs.add(0, "-S " + res);
        }
        // Debian's aapt knows no res/navigation: the graphs are compiled as xml (skipped in the app's res by
        // --ignore-assets) and rclasses moves their fields to R.navigation
        List<String> graphs = new ArrayList<>();
        Path navigation = appRes.resolve("navigation");
        if (Files.isDirectory(navigation)) try (Stream<Path> files = Files.list(navigation)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path target = out.resolve("navigation-res/xml").resolve(p.getFileName());
                Files.createDirectories(target.getParent());
                Files.copy(p, target);
                graphs.add(p.getFileName().toString().replaceFirst("\\..*", ""));
            }
            dirs.add("--ignore-assets !navigation:.*:!CVS:!thumbs.db:!picasa.ini:!*~ -S " + out.resolve("navigation-res"));
        }
        // Written even without a navigation folder, then holding only a newline.
        Files.writeString(out.resolve("navigation"), String.join("\n", graphs) + "\n");
        dirs.add("-S " + appRes);
        Files.writeString(out.resolve("res-dirs"), String.join(" ", dirs) + "\n");
        // packages is joined with ':', the separator rclasses splits on.
        Files.writeString(out.resolve("packages"), String.join(":", packages) + "\n");
        Files.writeString(out.resolve("newer-attrs"), String.join("\n", newer) + "\n");
    }

    /**
     * values-v31 is refused while values-night-v28 and drawable-anydpi-v26 pass.
     */
    static boolean compilable(String dir) {
        for (String q : dir.split("-")) if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) > API) return false;
        return true;
    }

    /**
     * The leading whitespace is part of the match, so a removal leaves no double space; group 1 is
     * in the form the framework set stores.
     */
    static final java.util.regex.Pattern ANDROID_ATTR = java.util.regex.Pattern.compile("\\s(android:\\w+)=\"[^\"]*\"");
    static final java.util.regex.Pattern MACRO = java.util.regex.Pattern.compile("@macro/[A-Za-z0-9_.]+");

    static String macro(Map<String, String> macros, String value) {
        while (value.startsWith("@macro/")) value = macros.get(value.substring(7));
        return value;
    }

    /**
     * Keys values the way file resources are keyed so app and library entries compare: <item
     * type="id" name="x"> gives id/x, <string-array name="days"> gives array/days.
     */
    static String valueKey(Element e) {
        String tag = e.getTagName();
        String type = tag.equals("item") ? e.getAttribute("type") : tag.equals("declare-styleable") ? "styleable"
                : tag.endsWith("-array") ? "array" : tag;
        return type + "/" + e.getAttribute("name");
    }

    /**
     * A new list, so callers may remove these nodes while iterating it.
     */
    static List<Element> children(Element parent) {
        List<Element> list = new ArrayList<>();
        for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) list.add((Element) c);
        return list;
    }

    static Document parse(Path p) throws Exception {
        try (InputStream in = Files.newInputStream(p)) { return parse(in); }
    }

    /**
     * The factory is not namespace-aware by default, so names like android:textSize are read and
     * compared as written.
     */
    static Document parse(InputStream in) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
    }

    static String manifestPackage(String manifest) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        if (!m.find()) throw new IOException("no package in manifest");
        return m.group(1);
    }

    /**
     * Looks for the navigation list beside the newer-attrs file, so both must come from the same
     * aarres output folder.
     */
    static void rClasses(Path rTxt, Path newerAttrs, Path out, String manifest, String[] packages) throws IOException {
        String main = manifestPackage(Files.readString(Paths.get(manifest)));
        delete(out);
        // styleable -> attribute ids sorted as aapt sorts them, each with its index field
        Map<String, TreeMap<Long, String>> styleables = new LinkedHashMap<>();
        // Type -> field declarations, in the order each type first appears in R.txt, which becomes
        // the order of the nested classes.
        Map<String, StringBuilder> types = new LinkedHashMap<>();
        String[] array = null;
        String styleable = null;
        Path graphList = newerAttrs.resolveSibling("navigation");
        Set<String> graphs = Files.exists(graphList) ? new HashSet<>(Files.readAllLines(graphList)) : Set.of();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            if (f[1].equals("xml") && graphs.contains(f[2])) f[1] = "navigation";
            if (f[1].equals("styleable")) {
                // Created here so the styleable class keeps its place in the type order though its
                // fields are written after the loop.
                types.computeIfAbsent(f[1], k -> new StringBuilder());
                // An index line is filed under the last int[] line's styleable, keyed by the id at
                // its index, so sorting by id can renumber it.
                if (f[0].equals("int[]")) {
                    styleable = f[2];
                    array = f[3].replaceAll("[{}]", "").trim().split("\\s*,\\s*");
                    styleables.put(styleable, new TreeMap<>());
                } else styleables.get(styleable).put(Long.decode(array[Integer.parseInt(f[3])]), f[2]);
                continue;
            }
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("        public static final int ").append(f[2]).append(" = ").append(f[3]).append(";\n");
        }
        // the libraries' framework attributes that are newer than aapt's framework keep their places
        for (String line : Files.readAllLines(newerAttrs)) {
            // The trailing empty line splits into one empty field naming no styleable, so it is
            // skipped, as is any styleable R.txt lacks.
            String[] f = line.split(" ");
            if (styleables.containsKey(f[0])) styleables.get(f[0]).put(Long.decode(f[2]), f[0] + "_" + f[1]);
        }
        // Ids come out ascending and indexes are renumbered: Foo with 0x7f040001 at index 0 plus
        // newer 0x01010001 gives {0x01010001, 0x7f040001}, Foo_android_x = 0 and Foo_attr = 1.
        for (Map.Entry<String, TreeMap<Long, String>> e : styleables.entrySet()) {
            StringBuilder b = types.get("styleable").append("        public static final int[] ").append(e.getKey()).append(" = {");
            StringBuilder fields = new StringBuilder();
            int i = 0;
            for (Map.Entry<Long, String> a : e.getValue().entrySet()) {
                b.append(i == 0 ? "" : ", ").append(String.format("0x%08x", a.getKey()));
                fields.append("        public static final int ").append(a.getValue()).append(" = ").append(i++).append(";\n");
            }
            b.append("};\n").append(fields);
        }
        // Nested classes are left non-final so the other packages' R classes can extend them.
        StringBuilder r = new StringBuilder("package " + main + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            r.append("    public static class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        writeR(out, main, r.append("}\n").toString());
        Set<String> done = new HashSet<>(Set.of(main));
        // Arguments may hold ':'-joined lists like aarres's packages file; entries are trimmed,
        // and blanks, repeats and the main package are skipped.
        for (String list : packages) for (String p : list.split(":")) {
            p = p.trim();
            if (p.isEmpty() || !done.add(p)) continue;
            StringBuilder sub = new StringBuilder("package " + p + ";\n\npublic final class R {\n");
            for (String t : types.keySet())
                sub.append("    public static final class ").append(t).append(" extends ").append(main).append(".R.").append(t).append(" {}\n");
            writeR(out, p, sub.append("}\n").toString());
        }
    }

    static void writeR(Path out, String pkg, String text) throws IOException {
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Folders, module-info.class at any depth, the jar manifest and signature files are
            // not copied into the merged tree.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                    || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")) continue;
            Path target = out.resolve(n);
            Files.createDirectories(target.getParent());
            // Reads only the current entry's bytes and overwrites a file an earlier jar wrote.
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * A list line names a file or a whole folder under root, copied with its path relative to
     * root; missing lists are ignored, blank and # lines are skipped, and a missing named path
     * fails the step.
     */
    static void sources(Path root, Path out, String[] lists) throws IOException {
        delete(out);
        for (String list : lists) {
            Path file = Paths.get(list);
            if (!Files.isRegularFile(file)) continue;
            for (String line : Files.readAllLines(file)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                Path from = root.resolve(line);
                if (!Files.exists(from)) throw new FileNotFoundException(from.toString());
                try (Stream<Path> walk = Files.walk(from)) {
                    for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                        // Relative to root, so overlapping entries in several lists write the same
                        // targets.
                        Path target = out.resolve(root.relativize(p).toString());
                        Files.createDirectories(target.getParent());
                        Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /**
     * Reverse path order deletes a/b/c before a/b before a, so each folder is empty when deleted;
     * an absent dir is a no-op.
     */
    static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) walk.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
