// Build helper run by the pom (exec-maven-plugin, `java AndroidBuild.java ...`): unpacks the AndroidX and
// other AARs, makes their res/ readable by Debian's aapt v1, merges the manifests, runs aapt to make the
// resource APK, the app's R and an R for each library package, and stages the sources that are in the build.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Prepares the app sources and every AAR for one aapt v1 run, with main calling each step once in
 * a fixed order. Sources from src/main/java and stubs/android are mirrored into staged-src, and
 * AARs are unpacked with their jars extracted into the class trees. Each library's res is then
 * rewritten into lib-res so that nothing qualified above API 29 remains and nothing names a
 * framework resource outside the dumped set. The manifests are merged, assets combined and aapt
 * run, and the R.txt it writes then gives each library package its own R with the app's ids. The
 * static fields are shared state that later steps rely on: publicFramework and macros must be
 * filled before any res or manifest is rewritten.
 */
public class AndroidBuild {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    /**
     * Fixed timestamp given to every file extracted from library jars, so each rebuild leaves
     * those files with the same modification time.
     */
    static final FileTime OLD = FileTime.fromMillis(946684800000L);
    static Path base, target;
    /**
     * Entries of the form "type/name", e.g. "attr/colorAccent", filled by readFrameworkPublic;
     * frameworkOk and badFrameworkRef answer only from this set.
     */
    static Set<String> publicFramework = new HashSet<>();
    /**
     * Macro name to body, gathered from all libraries before any rewrite; a name defined twice
     * keeps the body read last.
     */
    static Map<String, String> macros = new HashMap<>();
    /**
     * Auto-flushing log in target/android-build.log that records each dropped or replaced
     * resource, attribute and R symbol.
     */
    static PrintWriter log;

    public static void main(String[] a) throws Exception {
        // Arguments: a[0] is the project base, a[1] the build output directory, a[2] the framework
        // package that is passed to aapt as -I and dumped for its resource list.
        base = Paths.get(a[0]).toAbsolutePath();
        target = Paths.get(a[1]).toAbsolutePath();
        Files.createDirectories(target);
        log = new PrintWriter(Files.newBufferedWriter(target.resolve("android-build.log")), true);
        // Holds every destination path that either stageSources call wrote or found unchanged;
        // removeStale deletes everything else, so it must run after both calls.
        Set<Path> staged = new HashSet<>();
        Set<String> excluded = readExcluded(base.resolve("excluded-sources.txt"));
        stageSources(base.resolve("src/main/java"), target.resolve("staged-src"), excluded, staged);
        // Stand-ins for libraries that no registry serves compile with the app.
        Set<String> excludedStubs = new HashSet<>();
        // Strips the 14-character "stubs/android/" prefix so that exclusions match paths relative
        // to the stubs root, e.g. "stubs/android/a/B.java" becomes "a/B.java".
        for (String e : excluded) if (e.startsWith("stubs/android/")) excludedStubs.add(e.substring(14));
        if (Files.isDirectory(base.resolve("stubs/android"))) stageSources(base.resolve("stubs/android"), target.resolve("staged-src"), excludedStubs, staged);
        removeStale(target.resolve("staged-src"), staged);
        Path framework = Paths.get(a[2]);
        readFrameworkPublic(framework);
        List<Lib> libs = new ArrayList<>();
        // Compile AARs become Lib entries in sorted file-name order, and every later per-library
        // step follows that order.
        for (Path aar : listAars(target.resolve("aars/compile"))) libs.add(unpack(aar, target.resolve("classes"), true));
        for (Path aar : listAars(target.resolve("aars/test"))) {
            String n = aar.getFileName().toString();
            // A test AAR whose file name is also among the compile AARs is skipped; the others are
            // unpacked into test-classes and their result is discarded, so they add classes only.
            if (libs.stream().noneMatch(l -> l.file.equals(n))) unpack(aar, target.resolve("test-classes"), false);
        }
        libs.removeIf(l -> l == null);
        // All macros are gathered before the first fixRes, because expandMacros reads the shared
        // map and one library may use a macro that another defines.
        for (Lib l : libs) collectMacros(l);
        Path libRes = target.resolve("lib-res");
        // lib-res is cleared on each run so that folders of a library that is gone, or files a
        // rewrite now drops, never reach aapt.
        deleteTree(libRes);
        for (Lib l : libs) if (l.res != null) l.fixedRes = fixRes(l, libRes.resolve(l.name));
        Path merged = target.resolve("merged");
        Files.createDirectories(merged);
        // The merged manifest becomes aapt's -M input.
        mergeManifests(base.resolve("src/main/AndroidManifest.xml"), libs, merged.resolve("AndroidManifest.xml"));
        Path assets = merged.resolve("assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        // Library assets are copied first in library order and the app's last, so on a clashing
        // path the app's file wins, and among libraries the later one wins.
        for (Lib l : libs) if (l.assets != null) copyTree(l.assets, assets);
        if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets);
        Path gen = target.resolve("generated-sources/r");
        // Cleared so that R files of libraries that are no longer present do not stay behind.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m places the generated R.java under package directories in gen; --auto-add-overlay lets
        // later -S directories add resources that earlier ones do not declare.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", merged.resolve("AndroidManifest.xml").toString(), "-I", framework.toString()));
        // The app's res is the first -S, followed by each library's rewritten res in library
        // order.
        if (Files.isDirectory(base.resolve("src/main/res"))) { cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString()); }
        for (Lib l : libs) if (l.fixedRes != null) { cmd.add("-S"); cmd.add(l.fixedRes.toString()); }
        cmd.addAll(List.of("-A", assets.toString(), "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", merged.toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor; errors share the same stream, so an unread pipe that
        // fills up could block the child.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        Files.writeString(target.resolve("aapt.log"), out);
        if (rc != 0) {
            // Only the first 20000 characters are echoed; the full text is kept in aapt.log.
            System.err.println(out.length() > 20000 ? out.substring(0, 20000) : out);
            throw new RuntimeException("aapt failed (" + rc + "), see target/aapt.log");
        }
        // Must follow a successful aapt run, because library R values are taken from the app's
        // R.txt that it writes.
        writeLibraryRs(libs, merged.resolve("R.txt"), gen);
        log.close();
    }

    // ---- sources ----
    static Set<String> readExcluded(Path f) throws IOException {
        Set<String> s = new HashSet<>();
        // Setting the "all" system property, or having no list file, stages every source.
        if (System.getProperty("all") != null || !Files.exists(f)) return s;
        for (String line : Files.readAllLines(f)) {
            line = line.trim();
            // Entries are trimmed, and blank lines or lines starting with # are ignored; an entry
            // that ends in "/" excludes a whole directory in stageSources.
            if (!line.isEmpty() && !line.startsWith("#")) s.add(line);
        }
        return s;
    }

    static void stageSources(Path src, Path dst, Set<String> excluded, Set<Path> want) throws IOException {
        try (Stream<Path> w = Files.walk(src)) {
            for (Path f : (Iterable<Path>) w.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(f).toString();
                // An entry matches one exact relative path or, when it ends in "/", every file
                // under that directory: "util/" skips "util/A.java", while "util" alone skips
                // nothing under it.
                if (excluded.contains(rel) || excluded.stream().anyMatch(e -> e.endsWith("/") && rel.startsWith(e))) continue;
                Path d = dst.resolve(rel);
                // The destination is recorded even when the copy is skipped, so removeStale keeps
                // it.
                want.add(d);
                // A file counts as unchanged when its modification time and size both match;
                // COPY_ATTRIBUTES carries the source time over, so an untouched source matches its
                // staged copy on the next run.
                if (Files.exists(d) && Files.getLastModifiedTime(d).equals(Files.getLastModifiedTime(f)) && Files.size(d) == Files.size(f)) continue;
                Files.createDirectories(d.getParent());
                Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    static void removeStale(Path dst, Set<Path> want) throws IOException {
        if (Files.isDirectory(dst)) try (Stream<Path> w = Files.walk(dst)) {
            // Deletes each staged file that is missing from want; directories left empty stay in
            // place.
            for (Path f : (Iterable<Path>) w.filter(Files::isRegularFile)::iterator) if (!want.contains(f)) Files.delete(f);
        }
    }

    // ---- AARs ----
    static class Lib { String file, name, pkg; Path dir, res, fixedRes, assets, rtxt, manifest; }

    static List<Path> listAars(Path d) throws IOException {
        // A missing directory gives an empty list; sorting keeps library order the same from run
        // to run.
        if (!Files.isDirectory(d)) return List.of();
        try (Stream<Path> s = Files.list(d)) { return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    }

    static Lib unpack(Path aar, Path classes, boolean main) throws Exception {
        Lib l = new Lib();
        l.file = aar.getFileName().toString();
        // The file name without ".aar" names the unpack directory, the lib-res folder and the log
        // lines.
        l.name = l.file.replaceAll("\\.aar$", "");
        l.dir = target.resolve("aar-unpacked").resolve(l.name);
        // The unpack directory is recreated each time, so files from an older AAR of the same name
        // never mix in.
        deleteTree(l.dir);
        Files.createDirectories(l.dir);
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path o = l.dir.resolve(e.getName()).normalize();
                // Entries whose normalized path would fall outside the unpack directory are
                // skipped.
                if (!o.startsWith(l.dir)) continue;
                Files.createDirectories(o.getParent());
                Files.copy(z, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Files.createDirectories(classes);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(l.dir.resolve("classes.jar"))) jars.add(l.dir.resolve("classes.jar"));
        if (Files.isDirectory(l.dir.resolve("libs")))
            try (Stream<Path> s = Files.list(l.dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path j : jars) extractJar(j, classes);
        // res, assets, R.txt and the manifest each stay null when the AAR lacks them, and later
        // steps skip a library on that null.
        if (Files.isDirectory(l.dir.resolve("res"))) l.res = l.dir.resolve("res");
        if (Files.isDirectory(l.dir.resolve("assets"))) l.assets = l.dir.resolve("assets");
        if (Files.exists(l.dir.resolve("R.txt"))) l.rtxt = l.dir.resolve("R.txt");
        if (Files.exists(l.dir.resolve("AndroidManifest.xml"))) {
            l.manifest = l.dir.resolve("AndroidManifest.xml");
            // A manifest without a package attribute gives "", not null, as DOM getAttribute
            // returns an empty string for an absent attribute.
            l.pkg = parse(l.manifest).getDocumentElement().getAttribute("package");
        }
        // A test AAR is unpacked and extracted like any other but yields null.
        return main ? l : null;
    }

    static void extractJar(Path jar, Path out) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // Skips directories and every META-INF entry except service registrations and
                // .kotlin_module files; && binds tighter than ||, so directories are skipped
                // whatever their name.
                if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().startsWith("META-INF/services/") && !e.getName().endsWith(".kotlin_module")) continue;
                Path o = out.resolve(e.getName()).normalize();
                // Uses the same guard as unpack against paths that leave the output tree.
                if (!o.startsWith(out)) continue;
                Files.createDirectories(o.getParent());
                Files.copy(z, o, StandardCopyOption.REPLACE_EXISTING);
                Files.setLastModifiedTime(o, OLD);
            }
        }
    }

    // ---- framework ----
    static void readFrameworkPublic(Path apk) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk.toString()).redirectErrorStream(true).start();
        // Only spec lines carrying exactly this flags value count; group 1 is the type and group 2
        // the name, so a line for android:attr/colorAccent adds "attr/colorAccent".
        Pattern sp = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = sp.matcher(line);
                if (m.find()) publicFramework.add(m.group(1) + "/" + m.group(2));
            }
        }
        // Called only after the output has been drained; the exit code is not checked.
        p.waitFor();
    }

    /**
     * Exact lookup of the "type/name" key in publicFramework.
     */
    static boolean frameworkOk(String type, String name) { return publicFramework.contains(type + "/" + name); }

    // A value naming a framework resource that API 29 lacks.
    static final Pattern FW_REF = Pattern.compile("[@?](?:\\*)?android:(?:(\\w+)/)?([\\w.]+)");
    static boolean badFrameworkRef(String v) {
        if (v == null) return false;
        Matcher m = FW_REF.matcher(v.trim());
        // Only a value that is, in full, a single framework reference counts; plain values, app
        // references and longer text all return false.
        if (!m.matches()) return false;
        // Without an explicit type the reference is a theme attribute: "?android:colorAccent"
        // checks "attr/colorAccent" and "@android:drawable/x" checks "drawable/x"; "@*android:"
        // references are checked the same way.
        String type = m.group(1) == null ? "attr" : m.group(1);
        return !frameworkOk(type, m.group(2));
    }

    // ---- res rewriting for aapt v1 ----
    static void collectMacros(Lib l) throws Exception {
        if (l.res == null) return;
        try (Stream<Path> s = Files.walk(l.res)) {
            // Reads every xml file whose parent folder name starts with "values", so qualified
            // folders such as values-v31 count too, and all of them feed one map.
            for (Path f : (Iterable<Path>) s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))::iterator) {
                Document d = parse(f);
                NodeList ms = d.getElementsByTagName("macro");
                for (int i = 0; i < ms.getLength(); i++) {
                    Element m = (Element) ms.item(i);
                    macros.put(m.getAttribute("name"), m.getTextContent().trim());
                }
            }
        }
    }

    static String expandMacros(String v) {
        // Up to ten passes, so that a macro whose body names another macro resolves: with a =
        // "@macro/b" and b = "@color/x", "@macro/a" becomes "@macro/b" and then "@color/x";
        // unknown names become "@null", and null passes through unchanged.
        for (int i = 0; i < 10 && v != null && v.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(v);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
            m.appendTail(sb);
            v = sb.toString();
        }
        return v;
    }

    static int apiOf(String folder) {
        // Reads a -vN qualifier that ends the name or is followed by '-': "values-night-v31" gives
        // 31 and "layout" gives 0, so unqualified folders are never dropped.
        Matcher m = Pattern.compile("-v(\\d+)(?:-|$)").matcher(folder);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    static Path fixRes(Lib l, Path out) throws Exception {
        Set<String> kept = new HashSet<>(), dropped = new HashSet<>();
        Map<String, Path> droppedFiles = new HashMap<>();
        Map<String, Element> droppedValues = new HashMap<>();
        // Ids referenced as @id or @+id in the rewritten XML are gathered here so that undeclared
        // ones can be declared at the end; a TreeSet keeps their output order fixed.
        Set<String> ids = new TreeSet<>();
        List<Path> folders;
        try (Stream<Path> s = Files.list(l.res)) { folders = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path folder : folders) {
            String fn = folder.getFileName().toString();
            // A folder qualified above API 29 is dropped whole, and its resources are only
            // recorded.
            boolean drop = apiOf(fn) > 29;
            // The type is the folder name before the first '-', e.g. "drawable-v24" gives
            // "drawable".
            String type = fn.split("-")[0];
            List<Path> files;
            try (Stream<Path> s = Files.list(folder)) { files = s.sorted().collect(Collectors.toList()); }
            for (Path f : files) {
                String name = f.getFileName().toString();
                if (type.equals("values")) {
                    if (!name.endsWith(".xml")) continue;
                    Document d = parse(f);
                    List<Element> items = children(d.getDocumentElement());
                    for (Element e : items) {
                        // The key comes from valueType, e.g. <string-array name="x"> gives
                        // "array/x".
                        String key = valueType(e) + "/" + e.getAttribute("name");
                        if (drop) { dropped.add(key); droppedValues.putIfAbsent(key, e); } else kept.add(key);
                    }
                    // A dropped values file is never written; its entries count only as dropped.
                    if (drop) { log.println(l.name + ": dropped " + fn + "/" + name); continue; }
                    fixValues(l, d, fn + "/" + name, ids);
                    write(d, out.resolve(fn).resolve(name));
                } else {
                    // The resource name is the file name up to its first dot, so "btn.9.png" and
                    // "btn.xml" both give "btn".
                    String rname = name.replaceAll("\\..*$", "");
                    String key = type + "/" + rname;
                    if (drop) { dropped.add(key); droppedFiles.putIfAbsent(key, f); log.println(l.name + ": dropped " + fn + "/" + name); continue; }
                    kept.add(key);
                    Path o = out.resolve(fn).resolve(name);
                    Files.createDirectories(o.getParent());
                    // XML files are parsed and rewritten, and all other files, such as images, are
                    // copied unchanged.
                    if (name.endsWith(".xml")) {
                        Document d = parse(f);
                        fixXmlFile(d.getDocumentElement(), l.name + ":" + fn + "/" + name, ids);
                        write(d, o);
                    } else Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // Stand-ins for what only the dropped folders define.
        Document sd = newDoc();
        Element root = sd.createElement("resources");
        sd.appendChild(root);
        for (String key : dropped) {
            if (kept.contains(key)) continue;
            String type = key.substring(0, key.indexOf('/')), name = key.substring(key.indexOf('/') + 1);
            if (droppedFiles.containsKey(key)) {
                Path f = droppedFiles.get(key);
                String fname = f.getFileName().toString();
                if (type.equals("drawable") || type.equals("color") && fname.endsWith(".xml") == false) {
                    root.appendChild(item(sd, type.equals("color") ? "color" : "drawable", name, "#00000000"));
                } else {
                    // Any other dropped file, such as a color state list or a layout, is rewritten
                    // the same way and copied into the unqualified type folder, so the resource
                    // exists in the default configuration.
                    Path o = out.resolve(type).resolve(fname);
                    Files.createDirectories(o.getParent());
                    Document d = parse(f);
                    fixXmlFile(d.getDocumentElement(), l.name + ":" + type + "/" + fname, ids);
                    write(d, o);
                }
                log.println(l.name + ": stand-in for " + key);
                kept.add(key);
                continue;
            }
            Element orig = droppedValues.get(key);
            Element e = neutral(sd, orig, type, name);
            if (e != null) { root.appendChild(e); log.println(l.name + ": stand-in value for " + key); }
        }
        // Referenced ids that no kept values file declares are declared here; a layout using
        // @+id/title gives <item type="id" name="title"/>.
        for (String id : ids) if (!kept.contains("id/" + id)) root.appendChild(item(sd, "id", id, null));
        write(sd, out.resolve("values").resolve("zz_aapt1_standins.xml"));
        return out;
    }

    static Element item(Document d, String type, String name, String value) {
        Element e = d.createElement("item");
        e.setAttribute("type", type);
        e.setAttribute("name", name);
        // A null value leaves the element empty, which is the form used for ids.
        if (value != null) e.setTextContent(value);
        return e;
    }

    static Element neutral(Document d, Element orig, String type, String name) {
        // Returns an empty or zero value for each type: a transparent color, 0dp, false, 0, "",
        // 0%; a style gets an empty parent, and an attr copies the original's format, which is the
        // only place orig is read.
        switch (type) {
            case "color": return item(d, "color", name, "#00000000");
            case "dimen": return item(d, "dimen", name, "0dp");
            case "bool": return item(d, "bool", name, "false");
            case "integer": return item(d, "integer", name, "0");
            case "string": return item(d, "string", name, "");
            case "fraction": return item(d, "fraction", name, "0%");
            case "drawable": return item(d, "drawable", name, "#00000000");
            case "id": return item(d, "id", name, null);
            case "style": { Element e = d.createElement("style"); e.setAttribute("name", name); e.setAttribute("parent", ""); return e; }
            case "attr": { Element e = d.createElement("attr"); e.setAttribute("name", name); if (orig.hasAttribute("format")) e.setAttribute("format", orig.getAttribute("format")); return e; }
            case "array": case "string-array": case "integer-array": { Element e = d.createElement(type); e.setAttribute("name", name); return e; }
            default: return null;
        }
    }

    static String valueType(Element e) {
        // Gives the type part of a key: <item type="dimen"> gives "dimen", declare-styleable gives
        // "styleable", both array tags give "array", and any other tag is its own type.
        String t = e.getTagName();
        if (t.equals("item") && e.hasAttribute("type")) return e.getAttribute("type");
        if (t.equals("declare-styleable")) return "styleable";
        if (t.equals("string-array") || t.equals("integer-array")) return "array";
        return t;
    }

    static void fixValues(Lib l, Document d, String where, Set<String> ids) {
        Element root = d.getDocumentElement();
        // children returns a fresh list, so removing or replacing children of root inside the loop
        // does not skip any sibling.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            String name = e.getAttribute("name");
            if (tag.equals("macro") || tag.equals("overlayable") || tag.equals("public") || tag.equals("staging-public-group") || tag.equals("java-symbol")) {
                root.removeChild(e); continue;
            }
            if (tag.equals("eat-comment")) continue;
            if (tag.equals("id")) {
                // <id name="x"/> is rewritten into the <item type="id" name="x"/> form.
                Element n = item(d, "id", name, null);
                root.replaceChild(n, e); continue;
            }
            // A dimen whose value ends in "%" becomes an item, e.g. <dimen name="w">50%</dimen>
            // becomes <item type="dimen" name="w">50%</item>.
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                Element n = item(d, "dimen", name, e.getTextContent().trim());
                root.replaceChild(n, e); log.println(where + ": dimen " + name + " as item"); continue;
            }
            if (tag.equals("declare-styleable")) {
                for (Element a : children(e)) {
                    String an = a.getAttribute("name");
                    // Only android: attrs inside a styleable are changed, and each one loses its
                    // format.
                    if (an.startsWith("android:")) {
                        String format = a.getAttribute("format");
                        a.removeAttribute("format");
                        // An attr missing from the framework set is declared locally under a new
                        // name with its format, or a broad one when it had none: android:foo
                        // becomes android_foo.
                        if (!frameworkOk("attr", an.substring(8))) {
                            a.setAttribute("name", "android_" + an.substring(8));
                            a.setAttribute("format", format.isEmpty() ? "reference|color|dimension|float|integer|boolean|string|fraction" : format);
                            log.println(where + ": styleable attr " + an + " -> android_" + an.substring(8));
                        } else for (Element c : children(a)) a.removeChild(c);
                    }
                }
                continue;
            }
            if (tag.equals("style")) {
                // A parent naming a framework style outside the set is cleared to ""; macros in
                // the parent are expanded afterwards.
                if (badFrameworkRef(e.getAttribute("parent"))) { e.setAttribute("parent", ""); log.println(where + ": style " + name + " parent dropped"); }
                if (e.hasAttribute("parent")) e.setAttribute("parent", expandMacros(e.getAttribute("parent")));
                for (Element it : children(e)) {
                    String in = it.getAttribute("name");
                    String v = expandMacros(it.getTextContent());
                    // An item is removed when it sets an android: attribute outside the set, or
                    // when its expanded value is a framework reference outside the set; otherwise
                    // its text is replaced only if expansion changed it.
                    if (in.startsWith("android:") && !frameworkOk("attr", in.substring(8)) || badFrameworkRef(v)) {
                        e.removeChild(it); log.println(where + ": style " + name + " item " + in + " dropped"); continue;
                    }
                    if (!v.equals(it.getTextContent())) it.setTextContent(v);
                }
                continue;
            }
            String v = e.getTextContent();
            // For a leaf value, macros are expanded and a framework reference outside the set
            // replaces the whole element with a neutral one; when neutral has nothing for that
            // type, the expanded text is kept.
            if (children(e).isEmpty()) {
                String nv = expandMacros(v);
                if (badFrameworkRef(nv)) {
                    Element n = neutral(d, e, valueType(e), name);
                    if (n != null) { root.replaceChild(n, e); log.println(where + ": " + name + " neutral (framework ref " + nv + ")"); continue; }
                }
                if (!nv.equals(v)) e.setTextContent(nv);
            }
            for (Element c : children(e)) {  // array items
                String cv = expandMacros(c.getTextContent());
                if (!cv.equals(c.getTextContent())) c.setTextContent(cv);
            }
        }
    }

    /**
     * Works recursively over every element, expanding macros, removing attributes and gathering
     * ids into the shared set.
     */
    static void fixXmlFile(Element e, String where, Set<String> ids) {
        NamedNodeMap attrs = e.getAttributes();
        // Attributes are collected first and removed after the loop, because removing from attrs
        // while indexing it would shift the entries that follow.
        List<Attr> remove = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            String v = a.getValue();
            if (v.contains("@macro/")) { v = expandMacros(v); a.setValue(v); }
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkOk("attr", a.getLocalName())) remove.add(a);
            else if (badFrameworkRef(v)) remove.add(a);
            // Ids come only from unqualified references: "@+id/title" and "@id/title" add "title",
            // while "@android:id/list" contains ':' and is skipped; attributes removed above still
            // contribute ids.
            if (v.contains(":") && v.startsWith("@")) { } else if (v.startsWith("@+id/")) ids.add(v.substring(5));
            else if (v.startsWith("@id/")) ids.add(v.substring(4));
        }
        // A removed Attr still holds its name and value, so the log line can print them.
        for (Attr a : remove) { e.removeAttributeNode(a); log.println(where + ": attribute " + a.getName() + "=" + a.getValue() + " dropped"); }
        for (Element c : children(e)) fixXmlFile(c, where, ids);
    }

    // ---- manifests ----
    static void mergeManifests(Path app, List<Lib> libs, Path out) throws Exception {
        // The app manifest is the base, and libraries merge into it in library order.
        Document d = parse(app);
        Element man = d.getDocumentElement();
        Element appEl = first(man, "application");
        for (Lib l : libs) {
            if (l.manifest == null) continue;
            Document ld = parse(l.manifest);
            for (Element c : children(ld.getDocumentElement())) {
                String tag = c.getTagName();
                if (tag.equals("application")) {
                    for (Element comp : children(c)) {
                        // A library component marked tools:node="remove" is not merged.
                        if ("remove".equals(comp.getAttributeNS(TOOLS_NS, "node"))) continue;
                        String n = comp.getAttributeNS(ANDROID_NS, "name");
                        Element existing = null;
                        // A component matches an app-side one with the same tag and android:name,
                        // including components added from earlier libraries; if several match, the
                        // last one wins.
                        for (Element x : children(appEl)) if (x.getTagName().equals(comp.getTagName()) && n.equals(x.getAttributeNS(ANDROID_NS, "name"))) existing = x;
                        if (existing == null) appEl.appendChild(d.importNode(comp, true));
                        else for (Element md : children(comp)) {
                            String mn = md.getAttributeNS(ANDROID_NS, "name");
                            boolean has = false;
                            for (Element x : children(existing)) if (x.getTagName().equals(md.getTagName()) && mn.equals(x.getAttributeNS(ANDROID_NS, "name"))) has = true;
                            // For a matched component, only children with a new tag and name pair,
                            // such as meta-data, are added; the attributes already on it are left
                            // as they are.
                            if (!has && !"remove".equals(md.getAttributeNS(TOOLS_NS, "node"))) existing.appendChild(d.importNode(md, true));
                        }
                    }
                } else if (tag.equals("uses-permission") || tag.equals("permission")) {
                    String n = c.getAttributeNS(ANDROID_NS, "name");
                    boolean has = false;
                    for (Element x : children(man)) if (x.getTagName().equals(tag) && n.equals(x.getAttributeNS(ANDROID_NS, "name"))) has = true;
                    // New permissions are placed before <application>; other top-level library
                    // elements are not merged.
                    if (!has) man.insertBefore(d.importNode(c, true), appEl);
                }
            }
        }
        String pkg = man.getAttribute("package");
        // Cleaning runs after the merge, so attributes that came from libraries also get
        // ${applicationId} replaced with the app's package.
        cleanManifest(man, pkg);
        write(d, out);
    }

    static void cleanManifest(Element e, String pkg) {
        NamedNodeMap attrs = e.getAttributes();
        List<Attr> remove = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI())) { remove.add(a); continue; }
            // E.g. "${applicationId}.provider" becomes the app package followed by ".provider".
            if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", pkg));
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkOk("attr", a.getLocalName())) { remove.add(a); log.println("manifest: attribute " + a.getName() + " dropped"); }
        }
        for (Attr a : remove) e.removeAttributeNode(a);
        // A child marked tools:node="remove" is removed with its subtree; the check reads the
        // child's tools attribute before the recursive call strips it, so this order must stay.
        for (Element c : children(e)) if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) e.removeChild(c); else cleanManifest(c, pkg);
    }

    // ---- library R classes ----
    static void writeLibraryRs(List<Lib> libs, Path appRtxt, Path gen) throws IOException {
        Map<String, String> app = new HashMap<>();
        for (String line : Files.readAllLines(appRtxt)) {
            // R.txt lines have the form "decl type name value", e.g. "int attr colorPrimary
            // 0x7f040001"; the split limit of 4 keeps a styleable array such as "{ 0x7f01, 0x7f02
            // }" whole in the value.
            String[] p = line.split(" ", 4);
            if (p.length == 4) app.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        Set<String> done = new HashSet<>();
        // The app's package is seeded first so that a library with the same package cannot
        // overwrite the R that aapt wrote; because done.add returns false on a repeat, the first
        // library with a given package also wins over later ones.
        done.add("com.zz.studyroom");
        for (Lib l : libs) {
            if (l.pkg == null || l.rtxt == null || !done.add(l.pkg)) continue;
            // TreeMap keeps the inner classes sorted by type name.
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String line : Files.readAllLines(l.rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length != 4) continue;
                String v = app.get(p[1] + " " + p[2]);
                String decl, value;
                // When the app R has the symbol, its declaration and value are used: a library
                // line "int attr colorPrimary 0x7f040001" with an app line "int attr colorPrimary
                // 0x7f030005" emits colorPrimary = 0x7f030005.
                if (v != null) { decl = v.substring(0, v.indexOf(' ')); value = v.substring(v.indexOf(' ') + 1); }
                else { decl = p[0]; value = p[0].equals("int[]") ? "{ }" : p[3]; log.println("R " + l.pkg + ": " + p[1] + " " + p[2] + " not in app R, kept " + value); }
                byType.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static final ").append(decl).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder sb = new StringBuilder("package " + l.pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : byType.entrySet())
                sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            sb.append("}\n");
            // Written under the package path in gen, next to the app R that aapt produced.
            Path o = gen.resolve(l.pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(o.getParent());
            Files.writeString(o, sb.toString());
        }
    }

    // ---- xml and file helpers ----
    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory f2 = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for the getAttributeNS and getNamespaceURI checks on
        // android: and tools: names.
        f2.setNamespaceAware(true);
        return f2.newDocumentBuilder().parse(f.toFile());
    }

    static Document newDoc() throws Exception { return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument(); }

    /**
     * Overwrites o after creating its parent directories; the identity transformer writes the tree
     * with a utf-8 encoding.
     */
    static void write(Document d, Path o) throws Exception {
        Files.createDirectories(o.getParent());
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream os = Files.newOutputStream(o)) { t.transform(new DOMSource(d), new StreamResult(os)); }
    }

    /**
     * Returns a new list of element children only, skipping text and comments; callers that change
     * e while looping rely on it being a copy.
     */
    static List<Element> children(Element e) {
        List<Element> r = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
        return r;
    }

    /**
     * The first child element with that tag, or null when there is none.
     */
    static Element first(Element e, String tag) {
        for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        return null;
    }

    /**
     * Copies each file to the same relative path under to, overwriting any that exist.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path o = to.resolve(from.relativize(f).toString());
                Files.createDirectories(o.getParent());
                Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order visits children before their parents, so each directory is already empty
        // when it is deleted; a missing path is a no-op.
        try (Stream<Path> s = Files.walk(p)) { for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f); }
    }
}
