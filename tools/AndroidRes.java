// Android resource step for a Maven build without Gradle or the Android SDK.
// Run by Maven (exec-maven-plugin) as a single-file Java program: java tools/AndroidRes.java --key value ...
//
//  1. unpacks every AAR named in the class-path files written by maven-dependency-plugin:build-classpath
//     (main = compile/runtime scope, test = test scope) into <out>/aar/<name>/
//  2. copies each AAR's classes.jar (and libs/*.jar) into <classes> (main) or <test-classes> (test only)
//  3. merges the app manifest with the library manifests into <out>/AndroidManifest.xml
//  4. runs aapt v1 over the app's res plus every AAR's res: R.java for the app and every library package
//     into <gen>, and the binary resources into <out>/resources.ap_
//  5. writes com/android/tools/test_config.properties into <test-classes> for Robolectric
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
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
 * Prepares Android resources for a plain Maven build through one fixed sequence in main. It reads
 * --key value options into the shared opt map, unpacks the dependency AARs under the out folder
 * and copies their classes, and rewrites resource folders that aapt v1 cannot read. It then merges
 * the manifests, gathers assets, and runs aapt, which writes R.java sources and a binary resource
 * package. Library R classes come last: each library's R.txt supplies the names and the app's aapt
 * run supplies the IDs. Files kept under out carry state between runs (aar-state.properties,
 * per-AAR .files lists, the framework name cache, the shim apk), so unchanged work is skipped.
 */
public class AndroidRes {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";

    /**
     * Command-line options keyed without the leading dashes; main fills the map once at its start,
     * and opt and req read it.
     */
    static Map<String, String> opt = new HashMap<>();

    static String opt(String k, String def) { return opt.getOrDefault(k, def); }

    /**
     * Stops the run with the option's name as soon as a mandatory option is absent, before any
     * file is touched.
     */
    static String req(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing --" + k);
        return v;
    }

    /**
     * One dependency AAR: the archive, the name derived by aarName, its unpack folder under
     * out/aar, and whether it is on the test class path only, which decides whether its classes go
     * to classes or test-classes.
     */
    record Aar(Path file, String name, Path dir, boolean testOnly) {
        Path res() { return dir.resolve("res"); }
        Path manifest() { return dir.resolve("AndroidManifest.xml"); }
    }

    public static void main(String[] args) throws Exception {
        // Arguments are read in pairs, so a trailing key with no value is ignored and a repeated
        // key keeps its last value; --out target/res gives out=target/res.
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        long t0 = System.currentTimeMillis();
        Path out = Paths.get(req("out")).toAbsolutePath();
        Path gen = Paths.get(req("gen")).toAbsolutePath();
        Path classes = Paths.get(req("classes")).toAbsolutePath();
        Path testClasses = Paths.get(req("test-classes")).toAbsolutePath();
        Path appManifest = Paths.get(req("manifest")).toAbsolutePath();
        Path appRes = Paths.get(req("res")).toAbsolutePath();
        Path appAssets = Paths.get(opt("assets", "src/main/assets")).toAbsolutePath();
        String framework = opt("framework", "/usr/share/android-framework-res/framework-res.apk");
        String aapt = opt("aapt", "aapt");
        boolean mergeManifests = Boolean.parseBoolean(opt("merge-manifests", "true"));
        String androidAll = opt("android-all", "");
        boolean rewriteRes = Boolean.parseBoolean(opt("rewrite-res", "true"));       // aapt2-only syntax -> aapt v1
        boolean frameworkShim = Boolean.parseBoolean(opt("framework-shim", "true"));  // API 30+ framework symbols
        Files.createDirectories(out);

        // 1. the AARs, in Maven's class-path order; test-only ones last
        List<Path> mainFiles = readPathList(req("main-aars"));
        List<Path> allFiles = readPathList(req("test-aars"));
        // Insertion order keeps Maven's class-path order. Main paths are entered first as false,
        // and putIfAbsent then marks as true only test-list paths not seen before, so an AAR on
        // both lists counts as main.
        LinkedHashMap<Path, Boolean> ordered = new LinkedHashMap<>();
        for (Path p : mainFiles) ordered.put(p, false);
        for (Path p : allFiles) ordered.putIfAbsent(p, true);
        List<Aar> aars = new ArrayList<>();
        for (Map.Entry<Path, Boolean> e : ordered.entrySet()) {
            Path f = e.getKey();
            String name = aarName(f);
            aars.add(new Aar(f, name, out.resolve("aar").resolve(name), e.getValue()));
        }

        // 2. unpack (only what changed since the last run) and copy classes
        Path stateFile = out.resolve("aar-state.properties");
        Properties state = new Properties();
        if (Files.exists(stateFile)) try (Reader r = Files.newBufferedReader(stateFile)) { state.load(r); }
        Properties newState = new Properties();
        Set<String> current = new HashSet<>();
        for (Aar a : aars) current.add(a.name);
        // AARs that left the dependency set (or changed version): remove their classes first, so that
        // files they share with their successors are not deleted after the successors were copied
        for (String old : state.stringPropertyNames()) {
            if (!current.contains(old)) {
                deleteListed(out.resolve("aar").resolve(old + ".files"));
                deleteTree(out.resolve("aar").resolve(old));
            }
        }
        int unpacked = 0;
        for (Aar a : aars) {
            // The stamp joins size, modification millis and scope with colons, so replacing the
            // file or moving it between main and test scope both force a fresh unpack.
            String stamp = Files.size(a.file) + ":" + Files.getLastModifiedTime(a.file).toMillis() + ":" + (a.testOnly ? "test" : "main");
            Path listFile = out.resolve("aar").resolve(a.name + ".files");
            Path target = a.testOnly ? testClasses : classes;
            // An AAR is reused only when its stamp matches the last run, its unpack folder and
            // list file exist, and every file it copied last time is still present; a cleaned
            // classes folder therefore triggers a recopy.
            boolean fresh = stamp.equals(state.getProperty(a.name)) && Files.isDirectory(a.dir) && Files.exists(listFile)
                    && allExist(target, listFile);
            if (!fresh) {
                // Old copies go first so classes that a new version no longer ships do not linger
                // in the classes folder.
                deleteListed(listFile);
                deleteTree(a.dir);
                unzip(a.file, a.dir);
                List<String> written = new ArrayList<>();
                Path cj = a.dir.resolve("classes.jar");
                if (Files.exists(cj)) written.addAll(copyJarClasses(cj, target));
                Path libs = a.dir.resolve("libs");
                if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                    // Jars under libs are copied in sorted order after classes.jar; when two of
                    // them hold the same path, the later copy overwrites the earlier one.
                    for (Path j : s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList()))
                        written.addAll(copyJarClasses(j, target));
                }
                // Absolute paths are recorded so that deleteListed can remove exactly these files
                // later without knowing the target folder.
                Files.write(listFile, written.stream().map(w -> target.resolve(w).toString()).collect(Collectors.toList()));
                unpacked++;
            }
            // Every current AAR enters the new state, fresh or not; the file is rewritten from
            // scratch, so names of vanished AARs drop out.
            newState.setProperty(a.name, stamp);
        }
        try (Writer w = Files.newBufferedWriter(stateFile)) { newState.store(w, "AARs unpacked by AndroidRes"); }

        // 3. library packages and resource folders
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required because the manifest merge reads android: and tools:
        // attributes by namespace URI.
        dbf.setNamespaceAware(true);
        Document appDoc = dbf.newDocumentBuilder().parse(appManifest.toFile());
        String appPackage = appDoc.getDocumentElement().getAttribute("package");
        LinkedHashSet<String> extraPackages = new LinkedHashSet<>();   // given with --extra-packages: full R from aapt
        Map<String, List<Path>> libSymbols = new LinkedHashMap<>();     // library package -> its R.txt files
        List<Path> resDirs = new ArrayList<>();
        List<Path> libManifests = new ArrayList<>();
        Map<String, String> macros = new LinkedHashMap<>();
        // App macros are collected before library ones, and collectMacros keeps the first
        // definition of a name, so an app macro wins over a library macro of the same name.
        if (Files.isDirectory(appRes)) collectMacros(appRes, macros);
        for (Aar a : aars) if (hasFiles(a.res())) collectMacros(a.res(), macros);
        int normalized = 0;
        for (Aar a : aars) {
            if (!Files.exists(a.manifest())) continue;
            libManifests.add(a.manifest());
            String pkg = manifestPackage(a.manifest());
            boolean hasRes = hasFiles(a.res());
            Path rtxt = a.dir.resolve("R.txt");
            boolean hasRtxt = Files.exists(rtxt);
            // An empty R.txt means the library declares no symbols, which differs from a missing
            // R.txt, handled below.
            boolean hasSymbols = hasRtxt && Files.size(rtxt) > 0;
            if (hasRes) {
                Path fixed = a.dir.resolve("res-aapt1");
                // A res-aapt1 folder left by an earlier run is reused as is. Normalizing writes to
                // a temporary folder and then moves it into place, so an interrupted run leaves no
                // half-written res-aapt1 and the work is redone next time.
                if (rewriteRes && !Files.isDirectory(fixed)) {
                    if (needsNormalizing(a.res())) {
                        Path tmp = a.dir.resolve("res-aapt1.tmp");
                        deleteTree(tmp);
                        normalize(a.res(), tmp, macros);
                        Files.move(tmp, fixed);
                        normalized++;
                    }
                }
                // When nothing needed rewriting, the library's own res folder goes to aapt
                // unchanged.
                resDirs.add(rewriteRes && Files.isDirectory(fixed) ? fixed : a.res());
            }
            // an R class for every library that lists symbols in its R.txt; a library with resources but no R.txt
            // at all (very old AARs) gets every symbol
            if (pkg != null && !pkg.equals(appPackage) && (hasSymbols || (hasRes && !hasRtxt)))
                libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).add(hasRtxt ? rtxt : null);
        }
        Path appResUsed = appRes;
        // Unlike the library copies, the app's rewritten res is rebuilt on every run.
        if (rewriteRes && Files.isDirectory(appRes) && needsNormalizing(appRes)) {
            appResUsed = out.resolve("app-res-aapt1");
            deleteTree(appResUsed);
            normalize(appRes, appResUsed, macros);
        }
        // Both ':' and ',' separate packages, so a.b:c.d,e.f yields three entries.
        for (String p : opt("extra-packages", "").split("[:,]")) if (!p.isBlank()) extraPackages.add(p.trim());

        // 4. manifest
        Path mergedManifest = out.resolve("AndroidManifest.xml");
        // The known attribute names gate the manifest merge: qualify drops android: attributes
        // outside this set, so the set is extended with the shim's attributes when a shim is used.
        Map<String, Set<String>> frameworkPublic = frameworkPublicNames(framework, aapt, out);
        Set<String> frameworkAttrs = new HashSet<>(frameworkPublic.getOrDefault("attr", Set.of()));
        Path shim = null;
        if (frameworkShim && !androidAll.isEmpty()) {
            shim = out.resolve("framework-shim.apk");
            // The shim apk is built once and reused while the file exists, but its public.xml is
            // read again on every run.
            if (!Files.exists(shim)) buildShim(Paths.get(androidAll), frameworkPublic, aapt, out.resolve("framework-shim"), shim);
            frameworkAttrs.addAll(readShimAttrs(out.resolve("framework-shim")));
        }
        // With merging off, the app manifest is still written, only without library entries and
        // with its tools: markup removed.
        writeManifest(appDoc, appPackage, mergeManifests ? libManifests : List.of(), frameworkAttrs, mergedManifest);

        // 5. assets: the app's first, then the libraries'
        Path assets = out.resolve("assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        // copyTree never overwrites, so an app asset hides a library asset at the same path, and
        // among libraries the first in class-path order wins.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);
        for (Aar a : aars) if (Files.isDirectory(a.dir.resolve("assets"))) copyTree(a.dir.resolve("assets"), assets);

        // 6. aapt
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = out.resolve("resources.ap_");
        // -m places R.java under package folders in the -J folder, -F names the resource apk, and
        // --output-text-symbols writes R.txt into out, which step 7 reads.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", mergedManifest.toString(), "-I", framework, "-A", assets.toString(),
                "-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", out.toString()));
        if (shim != null) { cmd.add("-I"); cmd.add(shim.toString()); }
        // The app's res folder is listed before every library folder.
        if (Files.isDirectory(appResUsed)) { cmd.add("-S"); cmd.add(appResUsed.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        // Extra aapt arguments are split on whitespace, so a single argument cannot contain
        // spaces.
        for (String extra : opt("aapt-args", "").split("\\s+")) if (!extra.isBlank()) cmd.add(extra);
        // The command is saved with shell line continuations so it can be rerun by hand when aapt
        // fails.
        Files.write(out.resolve("aapt-command.txt"), List.of(String.join(" \\\n  ", cmd)));
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process p = pb.start();
        // The merged output is read to its end before waitFor, so aapt cannot stall on a full
        // pipe.
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // The full log is kept on disk; only the copy that is printed gets filtered.
        Files.writeString(out.resolve("aapt.log"), log);
        // aapt warns about the shim sharing package id 0x01 with framework-res; those lines are noise
        log = log.lines().filter(l -> !l.contains("ResTable_typeSpec entry count inconsistent")
                && !l.contains("is beyond type entryCount") && !l.contains("is larger than entry count")
                && !l.contains("Package not found for resource #01")).collect(Collectors.joining("\n"));
        // Only a non-zero exit counts as failure; warnings from a successful run are not printed.
        if (rc != 0) {
            System.err.println(log);
            System.err.println("aapt failed (exit " + rc + "); command in " + out.resolve("aapt-command.txt"));
            System.exit(1);
        }

        // 7. library R classes: each library's own symbols (its R.txt) with the app's final IDs, as Gradle does
        Map<String, String> finalIds = readSymbols(out.resolve("R.txt"));
        int missing = 0;
        for (Map.Entry<String, List<Path>> e : libSymbols.entrySet()) {
            // aapt already wrote a complete R for packages given with --extra-packages, so no
            // second R.java is generated over it.
            if (extraPackages.contains(e.getKey())) continue;
            Set<String> keys = new LinkedHashSet<>();
            // A null path marks a library with resources but no R.txt, which then receives all
            // final symbols.
            for (Path r : e.getValue()) keys.addAll(r == null ? finalIds.keySet() : readSymbols(r).keySet());
            // Symbols that a library lists but the app no longer defines are counted and left out
            // of that library's R class instead of failing the build.
            missing += writeR(gen, e.getKey(), keys, finalIds);
        }
        if (missing > 0) System.out.println("AndroidRes: " + missing + " symbols of libraries' R.txt that no resource defines (stale ones from older dependencies) left out");

        // 8. Robolectric's test config (binary resources). Robolectric 4.18 reads these three keys
        //    (org.robolectric.internal.DefaultManifestFactory); assets come from the resource apk.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties tc = new Properties();
        // The paths are absolute because out was made absolute, so the config does not depend on
        // the working directory of the tests.
        tc.setProperty("android_merged_manifest", mergedManifest.toString());
        tc.setProperty("android_resource_apk", apk.toString());
        tc.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(cfg)) { tc.store(w, "written by tools/AndroidRes.java"); }

        // The folder and package counts each add one for the app itself.
        System.out.printf("AndroidRes: %d AARs (%d unpacked now, %d res folders rewritten for aapt v1), %d resource folders, %d R packages, %s in %d ms%n",
                aars.size(), unpacked, normalized, resDirs.size() + 1, libSymbols.size() + 1, out.relativize(apk),
                System.currentTimeMillis() - t0);
    }

    // ---- helpers ----

    /** R.txt lines "int attr foo 0x7f040001" / "int[] styleable Bar { ... }" to "attr foo" -> "int 0x7f040001". */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String l : Files.readAllLines(rtxt)) {
            // Splitting into at most four fields keeps a styleable's whole brace list as the
            // value: 'int[] styleable Bar { 0x1, 0x2 }' maps 'styleable Bar' to 'int[] { 0x1, 0x2
            // }'. Lines with fewer fields are skipped, and a later line with the same key replaces
            // an earlier one.
            String[] f = l.trim().split(" ", 4);
            if (f.length == 4) m.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        return m;
    }

    /**
     * Writes one R.java for pkg with only the keys found in finalIds and returns how many were not
     * found. Key 'attr foo' with value 'int 0x7f040001' becomes 'public static final int foo =
     * 0x7f040001;' inside nested class attr, and an int[] value becomes an array constant. The
     * TreeMap orders the nested classes by type name.
     */
    static int writeR(Path gen, String pkg, Set<String> keys, Map<String, String> finalIds) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        int missing = 0;
        for (String k : keys) {
            String v = finalIds.get(k);
            if (v == null) { missing++; continue; }
            String[] tn = k.split(" ");
            String[] tv = v.split(" ", 2);
            types.computeIfAbsent(tn[0], x -> new StringBuilder())
                    .append("    public static final ").append(tv[0]).append(' ').append(tn[1]).append(" = ")
                    .append(tv[1]).append(";\n");
        }
        StringBuilder b = new StringBuilder("/* Generated by tools/AndroidRes.java from the library's R.txt and the app's IDs. */\n");
        b.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            b.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey())
                    .append("() {}\n").append(t.getValue()).append("  }\n");
        b.append("}\n");
        // The file goes under the package's folder in gen and replaces any R.java already there
        // for that package.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, b);
        return missing;
    }

    /**
     * A missing or blank class-path file yields an empty list; otherwise entries are split on the
     * platform path separator, ':' on Unix, with blank entries dropped.
     */
    static List<Path> readPathList(String file) throws IOException {
        Path f = Paths.get(file);
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(Pattern.quote(File.pathSeparator))).map(String::trim)
                .filter(x -> !x.isEmpty()).map(Paths::get).collect(Collectors.toList());
    }

    /** groupId-artifactId-version taken from the local repository layout. */
    static String aarName(Path f) {
        // The folder three levels above the file supplies a group prefix:
        // .../com/example/lib/2.0/lib-2.0.aar gives 'example-lib-2.0'. Any character other than
        // letters, digits, dot, underscore and dash becomes '_'.
        String file = f.getFileName().toString().replaceFirst("\\.aar$", "");
        Path version = f.getParent();
        Path artifact = version == null ? null : version.getParent();
        Path group = artifact == null ? null : artifact.getParent();
        String g = group == null ? "" : group.getFileName().toString() + "-";
        return (g + file).replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /**
     * True only when some regular file exists somewhere below dir, so an empty or folders-only
     * tree counts as having no resources.
     */
    static boolean hasFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * Checks every path listed in the file and ignores blank lines.
     */
    static boolean allExist(Path target, Path listFile) throws IOException {
        for (String l : Files.readAllLines(listFile)) if (!l.isBlank() && !Files.exists(Paths.get(l))) return false;
        return true;
    }

    /**
     * Deletes each listed file that still exists and then the list itself; a missing list is a
     * no-op.
     */
    static void deleteListed(Path listFile) throws IOException {
        if (!Files.exists(listFile)) return;
        for (String l : Files.readAllLines(listFile)) if (!l.isBlank()) Files.deleteIfExists(Paths.get(l));
        Files.delete(listFile);
    }

    /**
     * Reverse path order puts children before their parent folders, which must be empty before
     * they can be deleted.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /**
     * Merges one tree into another while keeping target files that already exist, so the first
     * source copied to a path wins.
     */
    static void copyTree(Path from, Path to) throws IOException {
        Files.walkFileTree(from, new SimpleFileVisitor<>() {
            @Override public FileVisitResult preVisitDirectory(Path d, BasicFileAttributes a) throws IOException {
                Files.createDirectories(to.resolve(from.relativize(d).toString()));
                return FileVisitResult.CONTINUE;
            }
            @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
                Path t = to.resolve(from.relativize(f).toString());
                if (!Files.exists(t)) Files.copy(f, t);
                return FileVisitResult.CONTINUE;
            }
        });
    }

    /**
     * Extracts every entry and replaces existing files; an entry whose normalized path leaves dir,
     * such as one starting with '../', aborts with an IOException.
     */
    static void unzip(Path zip, Path dir) throws IOException {
        Files.createDirectories(dir);
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path t = dir.resolve(e.getName()).normalize();
                if (!t.startsWith(dir)) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(t); continue; }
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies the class files and resources of a jar into a class folder; returns the relative paths written. */
    static List<String> copyJarClasses(Path jar, Path target) throws IOException {
        // Skips folders, the jar manifest, module-info classes and .SF, .RSA, .DSA or .EC
        // signature files directly under META-INF. Entries that resolve outside target are skipped
        // silently, and an entry overwrites any file already at its path.
        List<String> written = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                        || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                Path t = target.resolve(n).normalize();
                if (!t.startsWith(target)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
                written.add(n);
            }
        }
        return written;
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." in the raw text with a regex instead of parsing XML, and
        // returns null when there is none.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Public resource names of framework-res.apk, by type (from aapt dump resources). */
    static Map<String, Set<String>> frameworkPublicNames(String framework, String aapt, Path out) throws Exception {
        // The result is cached in out as 'type/name' lines, and aapt is not run again while the
        // cache file exists.
        Path cache = out.resolve("framework-public.txt");
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
            Set<String> names = new TreeSet<>();
            Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/([\\w.]+): flags=0x([0-9a-f]+)").matcher("");
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String l; (l = r.readLine()) != null; )
                    if (m.reset(l).find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) names.add(m.group(1) + "/" + m.group(2));
            }
            int rc = p.waitFor();
            // A failed dump throws before the cache is written, so the next run tries again.
            if (rc != 0) throw new IllegalStateException("aapt dump resources failed (exit " + rc + ") on " + framework);
            Files.write(cache, names);
        }
        Map<String, Set<String>> byType = new HashMap<>();
        // Lines with no '/' after the first character are ignored.
        for (String l : Files.readAllLines(cache)) {
            int i = l.indexOf('/');
            if (i > 0) byType.computeIfAbsent(l.substring(0, i), k -> new HashSet<>()).add(l.substring(i + 1));
        }
        return byType;
    }

    // ---- framework shim: public resources of the Robolectric SDK (android.R in android-all) that framework-res
    //      (API 29) lacks, e.g. android:attr/lStar (31) or android:color/system_accent1_500 (31), with their real IDs.
    //      aapt links against framework-res.apk plus this shim, so references get the IDs the SDK-35 framework uses.
    static final Map<String, String> SHIM_ATTR_FORMATS = Map.of("lStar", "float");
    /**
     * Format for every shim attr that has no entry in SHIM_ATTR_FORMATS; it accepts any of the
     * listed kinds.
     */
    static final String SHIM_ATTR_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";

    /**
     * Writes a values-only resource project whose public.xml pins each newer framework name to its
     * ID from android.R, then packages it with aapt into apk.
     */
    static void buildShim(Path androidAll, Map<String, Set<String>> fw, String aapt, Path dir, Path apk) throws Exception {
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        StringBuilder pub = new StringBuilder("<resources>\n");
        StringBuilder val = new StringBuilder("<resources>\n");
        int n = 0;
        // A null parent limits the loader to the android-all jar, so android.R comes from that jar
        // and not from the running JVM.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "id", "style", "string", "dimen", "color", "drawable", "integer", "bool")) {
                Class<?> c;
                // A type with no nested R class in the jar is skipped.
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                Set<String> known = fw.getOrDefault(type, Set.of());
                // the type byte most of this type's IDs use; IDs in other type blocks (API 34+ staged ones
                // such as 0x01b7xxxx attrs) cannot be expressed with aapt v1 and are left out
                Map<Integer, Integer> typeBytes = new HashMap<>();
                for (java.lang.reflect.Field f : c.getFields())
                    if (f.getType() == int.class) typeBytes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                // orElse(0) covers a class with no int fields, which then contributes nothing.
                int typeByte = typeBytes.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0);
                for (java.lang.reflect.Field f : c.getFields()) {
                    if (f.getType() != int.class || !java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                    String name = f.getName();
                    // Java fields use '_' where style names have '.', so the field Theme_Foo is
                    // looked up and written as Theme.Foo.
                    if (type.equals("style")) name = name.replace('_', '.');
                    // Names that framework-res already makes public are left to it; only newer
                    // names enter the shim.
                    if (known.contains(name)) continue;
                    int id = f.getInt(null);
                    if (((id >> 16) & 0xff) != typeByte) continue;
                    // %08x writes the full ID, so public.xml fixes exactly the value that
                    // android.R holds.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                    switch (type) {
                        // The values are placeholders of the right kind; only the names and IDs
                        // matter for linking against the shim.
                        case "attr" -> val.append(String.format("  <attr name=\"%s\" format=\"%s\"/>%n", name,
                                SHIM_ATTR_FORMATS.getOrDefault(name, SHIM_ATTR_FORMAT)));
                        case "id" -> val.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", name));
                        case "style" -> val.append(String.format("  <style name=\"%s\" parent=\"\"/>%n", name));
                        case "string" -> val.append(String.format("  <string name=\"%s\">%s</string>%n", name, name));
                        case "dimen" -> val.append(String.format("  <dimen name=\"%s\">0dp</dimen>%n", name));
                        case "color", "drawable" -> val.append(String.format("  <%s name=\"%s\">#00000000</%s>%n", type, name, type));
                        case "integer" -> val.append(String.format("  <integer name=\"%s\">0</integer>%n", name));
                        case "bool" -> val.append(String.format("  <bool name=\"%s\">false</bool>%n", name));
                        default -> { }
                    }
                    n++;
                }
            }
        }
        pub.append("</resources>\n");
        val.append("</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub);
        Files.writeString(dir.resolve("res/values/values.xml"), val);
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // No -J is given, so this run produces only the apk and no R class for the shim.
        Process p = new ProcessBuilder(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed on the framework shim:\n" + log);
        System.out.println("AndroidRes: framework shim with " + n + " public resources newer than framework-res: " + apk);
    }

    /**
     * Returns the attr names from the shim's public.xml, or an empty set when that file was never
     * written.
     */
    static Set<String> readShimAttrs(Path dir) throws IOException {
        Set<String> s = new HashSet<>();
        Path pub = dir.resolve("res/values/public.xml");
        if (!Files.exists(pub)) return s;
        Matcher m = Pattern.compile("type=\"attr\" name=\"(\\w+)\"").matcher(Files.readString(pub));
        while (m.find()) s.add(m.group(1));
        return s;
    }

    // ---- rewriting of aapt2-only resource syntax that aapt v1 rejects ----
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@(?:[\\w.]+:)?macro/([\\w.]+)");
    /**
     * Self-closing <id .../> tags, rewritten by normalize into <item type="id" .../>.
     */
    static final Pattern ID_SHORT = Pattern.compile("<id(\\s[^>]*?)/>");
    /**
     * Paired <id ...>...</id> tags, rewritten the same way while keeping their body.
     */
    static final Pattern ID_LONG = Pattern.compile("<id(\\s[^>]*?)>(.*?)</id>", Pattern.DOTALL);
    /**
     * A dimen whose text is a percentage, such as <dimen name="w">50%p</dimen>, which normalize
     * turns into an item of format fraction.
     */
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen(\\s[^>]*)>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * One <attr>, self-closing or with a body such as enum values, with its name captured.
     */
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL);

    /**
     * Scans XML files in values* folders, skips any file without '<macro', and keeps only the
     * first definition of each name.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values") && x.toString().endsWith(".xml"))
                    .collect(Collectors.toList())) {
                String t = Files.readString(f);
                if (!t.contains("<macro")) continue;
                Matcher m = MACRO_DEF.matcher(t);
                while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
            }
        }
    }

    /**
     * Returns true at the first XML file with a construct that normalize rewrites. The styleable
     * check runs fixStyleables and compares, so only a styleable that would actually change
     * counts.
     */
    static boolean needsNormalizing(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String t = Files.readString(f);
                if (t.contains("<id ") || t.contains("<macro") || t.contains("macro/") || DIMEN_FRACTION.matcher(t).find()) return true;
                // Outside values folders, a plain @id/ reference is enough to require a rewrite.
                if (!f.getParent().getFileName().toString().startsWith("values") && t.contains("\"@id/")) return true;
                if (t.contains("<declare-styleable") && !fixStyleables(t).equals(t)) return true;
            }
        }
        return false;
    }

    /**
     * Copies from into to, rewriting XML files on the way with regex replacements on the text, not
     * with an XML parser.
     */
    static void normalize(Path from, Path to, Map<String, String> macros) throws IOException {
        Files.walkFileTree(from, new SimpleFileVisitor<>() {
            @Override public FileVisitResult preVisitDirectory(Path d, BasicFileAttributes a) throws IOException {
                Files.createDirectories(to.resolve(from.relativize(d).toString()));
                return FileVisitResult.CONTINUE;
            }
            @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
                Path t = to.resolve(from.relativize(f).toString());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); return FileVisitResult.CONTINUE; }
                String s = Files.readString(f);
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                if (values) {
                    // Macro definitions are removed because aapt v1 has no <macro> tag; their
                    // values survive in the macros map used below.
                    s = MACRO_DEF.matcher(s).replaceAll("");
                    s = ID_SHORT.matcher(s).replaceAll("<item type=\"id\"$1/>");
                    s = ID_LONG.matcher(s).replaceAll("<item type=\"id\"$1>$2</item>");
                    s = fixStyleables(s);
                    // <dimen name="w">50%</dimen> becomes <item type="dimen" format="fraction"
                    // name="w">50%</item>.
                    s = DIMEN_FRACTION.matcher(s).replaceAll("<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
                }
                else s = s.replace("\"@id/", "\"@+id/"); // aapt v1 rejects a reference to an id declared further down
                // Macros are expanded in every XML file, values folder or not.
                s = expandMacros(s, macros);
                Files.writeString(t, s);
                return FileVisitResult.CONTINUE;
            }
        });
    }

    static String expandMacros(String s, Map<String, String> macros) {
        // Up to ten passes run so that a macro whose value names another macro is resolved too; an
        // unknown name throws. Text containing 'macro/' with no matching reference simply uses up
        // the passes unchanged.
        for (int depth = 0; depth < 10 && s.contains("macro/"); depth++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuilder b = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("undefined macro " + m.group());
                // quoteReplacement keeps any '$' or '\' in a macro value literal.
                m.appendReplacement(b, Matcher.quoteReplacement(v));
            }
            m.appendTail(b);
            s = b.toString();
        }
        return s;
    }

    /** In each declare-styleable: drop repeated attrs, and drop format= from framework (android:) attrs. */
    static String fixStyleables(String s) {
        // Attrs a (format=color), a again and android:text (format=string) become a (format=color)
        // and android:text with no format. The seen set is per styleable, so one attr listed in
        // two styleables stays in both.
        Matcher m = STYLEABLE.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher am = ATTR_TAG.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (am.find()) {
                String tag = am.group();
                String name = am.group(1);
                // Appending an empty replacement drops the duplicate tag but keeps the text before
                // it.
                if (!seen.add(name)) { am.appendReplacement(body, ""); continue; }
                if (name.startsWith("android:")) tag = tag.replaceFirst("\\sformat=\"[^\"]*\"", "");
                am.appendReplacement(body, Matcher.quoteReplacement(tag));
            }
            am.appendTail(body);
            m.appendReplacement(b, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(b);
        return b.toString();
    }

    /**
     * Top-level tags copied from library manifests; any other top-level tag in a library is
     * ignored.
     */
    static final Set<String> MERGED_TOP = Set.of("uses-permission", "uses-permission-sdk-23", "permission", "uses-feature");
    /**
     * Children of <application> copied from library manifests; other application children are
     * ignored.
     */
    static final Set<String> MERGED_APP = Set.of("activity", "activity-alias", "service", "receiver", "provider", "meta-data");

    static void writeManifest(Document app, String appPackage, List<Path> libs, Set<String> frameworkAttrs, Path outFile)
            throws Exception {
        Element root = app.getDocumentElement();
        Element application = firstChild(root, "application");
        // names the app removes with tools:node="remove", and names it already declares
        Set<String> removed = new HashSet<>();
        Set<String> present = new HashSet<>();
        // The app's top-level and application entries are indexed before any library is read, so
        // they always take part in the duplicate and removal checks.
        for (Element e : elements(root)) collectNames(e, appPackage, removed, present);
        if (application != null) for (Element e : elements(application)) collectNames(e, appPackage, removed, present);
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        for (Path lib : libs) {
            // The ${applicationId} placeholder is replaced in the text before parsing, as used in
            // provider authorities.
            String text = Files.readString(lib).replace("${applicationId}", appPackage);
            Document d = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
            Element lr = d.getDocumentElement();
            String libPackage = lr.getAttribute("package");
            for (Element e : elements(lr)) {
                // Libraries are processed in the given order, so a component that two libraries
                // declare is copied from the first and only gains children from later ones.
                if (MERGED_TOP.contains(e.getLocalName())) adopt(app, root, e, libPackage, removed, present, frameworkAttrs);
            }
            Element la = firstChild(lr, "application");
            // Without an application element in the app manifest, no library components are
            // merged.
            if (la != null && application != null) for (Element e : elements(la)) {
                if (MERGED_APP.contains(e.getLocalName())) adopt(app, application, e, libPackage, removed, present, frameworkAttrs);
            }
        }
        // drop the app's own tools:node="remove" entries and every tools: attribute
        stripTools(root);
        // The merge changed the app's parsed document in place, and that document is what gets
        // serialized here.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream os = Files.newOutputStream(outFile)) { t.transform(new DOMSource(app), new StreamResult(os)); }
    }

    static String key(Element e, String pkg) {
        // The identity of an entry is its tag plus android:name with a leading dot resolved
        // against pkg: <activity android:name=".Main"> in com.lib gives 'activity:com.lib.Main'.
        // An element without android:name gets an empty name part.
        String n = e.getAttributeNS(ANDROID_NS, "name");
        if (n.startsWith(".")) n = pkg + n;
        return e.getLocalName() + ":" + n;
    }

    static void collectNames(Element e, String pkg, Set<String> removed, Set<String> present) {
        String node = e.getAttributeNS(TOOLS_NS, "node");
        // Only the exact value remove marks an app entry as removed; every other app entry counts
        // as present.
        if (node.equals("remove")) removed.add(key(e, pkg)); else present.add(key(e, pkg));
    }

    static void adopt(Document app, Element parent, Element libEl, String libPackage, Set<String> removed,
                      Set<String> present, Set<String> frameworkAttrs) {
        // Library entries that the app removes, or that the library itself marks with a tools:node
        // value starting with remove, are skipped; an entry already present gets its missing
        // children merged instead of a second copy.
        String k = key(libEl, libPackage);
        if (removed.contains(k) || libEl.getAttributeNS(TOOLS_NS, "node").startsWith("remove")) return;
        if (present.contains(k)) {
            // the same component from another manifest (e.g. androidx.startup's InitializationProvider, which
            // several libraries declare with their own <meta-data>): merge the children it does not have yet
            Element existing = null;
            // The existing element is looked up among the parent's children with the same key.
            for (Element e : elements(parent)) if (key(e, libPackage).equals(k)) { existing = e; break; }
            if (existing == null) return;
            Set<String> have = new HashSet<>();
            // Child keys decide what is already there, so a <meta-data> with a new name is added
            // and one with a known name is not.
            for (Element c : elements(existing)) have.add(key(c, libPackage));
            for (Element c : elements(libEl)) {
                if (have.contains(key(c, libPackage)) || c.getAttributeNS(TOOLS_NS, "node").startsWith("remove")) continue;
                Element copy = (Element) app.importNode(c, true);
                qualify(copy, libPackage, frameworkAttrs);
                existing.appendChild(copy);
            }
            return;
        }
        // Recording the key sends the same component from a later library down the merge path
        // above.
        present.add(k);
        Element copy = (Element) app.importNode(libEl, true);
        qualify(copy, libPackage, frameworkAttrs);
        Element application = parent == app.getDocumentElement() ? firstChild(parent, "application") : null;
        // Top-level entries go before <application>, keeping permissions and features ahead of it;
        // application children are appended at the end.
        if (application != null) parent.insertBefore(copy, application); else parent.appendChild(copy);
    }

    /** Makes ".Foo" class names absolute and drops attributes framework-res does not know. */
    static void qualify(Element e, String libPackage, Set<String> frameworkAttrs) {
        String n = e.getAttributeNS(ANDROID_NS, "name");
        // Only component tags get absolute names; meta-data names stay as written.
        if (n.startsWith(".") && Set.of("activity", "activity-alias", "service", "receiver", "provider").contains(e.getLocalName()))
            e.setAttributeNS(ANDROID_NS, "android:name", libPackage + n);
        NamedNodeMap attrs = e.getAttributes();
        // Attributes are walked from the end because removing one shifts the indices of those
        // after it. An empty frameworkAttrs keeps every attribute, and the same handling recurses
        // into all children.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkAttrs.isEmpty() && !frameworkAttrs.contains(a.getLocalName())) {
                System.out.println("AndroidRes: manifest: dropped android:" + a.getLocalName() + " (not in framework-res) from "
                        + e.getLocalName() + " " + n);
                e.removeAttributeNode(a);
            }
        }
        for (Element c : elements(e)) qualify(c, libPackage, frameworkAttrs);
    }

    static void stripTools(Element e) {
        for (Element c : elements(e)) {
            // Children whose tools:node starts with remove are dropped and the rest are processed
            // recursively; elements returns a snapshot, so removing a child does not disturb the
            // loop.
            if (c.getAttributeNS(TOOLS_NS, "node").startsWith("remove")) { e.removeChild(c); continue; }
            stripTools(c);
        }
        NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // Drops every tools: attribute and the xmlns declaration that binds the tools
            // namespace, so no tools markup reaches the output.
            if (TOOLS_NS.equals(a.getNamespaceURI()) || (a.getName().startsWith("xmlns:") && TOOLS_NS.equals(a.getValue())))
                e.removeAttributeNode(a);
        }
    }

    /**
     * Returns the first child element with that local name, or null when there is none.
     */
    static Element firstChild(Element e, String name) {
        for (Element c : elements(e)) if (name.equals(c.getLocalName())) return c;
        return null;
    }

    /**
     * A snapshot list of element children only, skipping text and comments, so callers may change
     * the tree while iterating over it.
     */
    static List<Element> elements(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }
}
