/*
 * Prepares Android library archives for a plain Java build: it unpacks each listed AAR into a
 * numbered folder under the work directory and copies its jars into a class output folder. For the
 * main and class-only lists it also collects library package names, and for the main list the
 * library res folders. main then builds a single aapt command from those results and the key=value
 * arguments, records it in aapt-command.txt and runs it. A nonzero aapt exit ends the process with
 * the same code.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Build step run by exec-maven-plugin (java AarPrep.java key=value ...):
 * unpacks the AARs listed by dependency:build-classpath, extracts their classes.jar (and libs/*.jar)
 * into the main / test class output folders, and runs aapt over the app's and the libraries' res
 * folders (and the app's assets), writing R.java for the app and every library package plus a resource apk for Robolectric.
 * mainAars: classes + res + R; classOnlyAars: classes + R but their res is left out; testAars: classes
 * into the test output folder only.
 */
public class AarPrep {

    /**
     * Every argument must contain '='; otherwise indexOf returns -1 and substring(0, -1) throws.
     * Only the first '=' splits, so "a=b=c" gives key "a" and value "b=c", and a repeated key
     * keeps its last value.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (String a : args) {
            int i = a.indexOf('=');
            o.put(a.substring(0, i), a.substring(i + 1));
        }
        Path work = Paths.get(o.get("work"));
        List<Path> libRes = new ArrayList<>();
        Set<String> libPackages = new LinkedHashSet<>();
        // Only the main list passes both collectors, so only its res folders reach aapt, while
        // both main and class-only AARs add packages.
        unpack(read(o.get("mainAars")), work.resolve("main"), Paths.get(o.get("classes")), libRes, libPackages);
        // classes (and R classes) only: their res duplicates what the main AARs already define
        unpack(read(o.get("classOnlyAars")), work.resolve("classonly"), Paths.get(o.get("classes")), null, libPackages);
        // Test AARs collect nothing and unpack into their own class folder, so they never feed
        // aapt.
        unpack(read(o.get("testAars")), work.resolve("test"), Paths.get(o.get("testClasses")), null, null);

        // The app's own R class is already produced from the manifest, so its package is dropped
        // from the library set to keep it off --extra-packages.
        String appPackage = attr(Paths.get(o.get("manifest")), "package");
        libPackages.remove(appPackage);

        // -f overwrites existing output, -m makes package folders under the -J directory for
        // R.java, and --auto-add-overlay lets later res folders add resources that earlier ones
        // lack instead of failing.
        List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay",
                "-M", o.get("manifest"),
                "-I", o.get("frameworkRes"),
                "-J", o.get("rDir"),
                "-F", o.get("resApk")));
        if (!libPackages.isEmpty()) {
            cmd.add("--extra-packages");
            // The LinkedHashSet keeps first-seen order with no duplicates; two libraries "a.b" and
            // "c.d" become "a.b:c.d".
            cmd.add(String.join(":", libPackages));
        }
        // Assets are optional: a missing key or a path that is not a directory just leaves -A out.
        if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) {
            cmd.add("-A");
            cmd.add(o.get("assets"));
        }
        // aapt takes the first match left to right among -S folders, so app resources override
        // library ones, and earlier libraries override later ones.
        cmd.add("-S");
        cmd.add(o.get("res"));
        for (Path r : libRes) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        Files.createDirectories(Paths.get(o.get("rDir")));
        // A resApk path with no parent folder would make getParent() return null here.
        Files.createDirectories(Paths.get(o.get("resApk")).getParent());
        // The command is joined with single spaces and no quoting, so it can be read and rerun by
        // hand after a failure.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // inheritIO sends aapt's output to this process's console, and waitFor blocks until aapt
        // ends.
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) {
            System.err.println("aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
            System.exit(rc);
        }
    }

    /** Paths written by dependency:build-classpath (one line, path-separator separated). */
    private static List<Path> read(String listFile) throws IOException {
        List<Path> out = new ArrayList<>();
        // A missing key or a list file that does not exist yields an empty list, so that group of
        // AARs is simply skipped.
        if (listFile == null || !Files.exists(Paths.get(listFile))) {
            return out;
        }
        // The whole text is trimmed first to drop the trailing newline; blank pieces from doubled
        // separators, as in "x.aar::y.aar", are skipped, giving two paths.
        for (String s : Files.readString(Paths.get(listFile)).trim().split(java.io.File.pathSeparator)) {
            if (!s.isBlank()) {
                out.add(Paths.get(s.trim()));
            }
        }
        return out;
    }

    /**
     * Each AAR is unzipped into its own folder, then its jars are unzipped into classesDir.
     * resDirs and packages are filled only when non-null, which lets callers choose what to
     * collect.
     */
    private static void unpack(List<Path> aars, Path into, Path classesDir, List<Path> resDirs, Set<String> packages)
            throws Exception {
        Files.createDirectories(classesDir);
        int n = 0;
        for (Path aar : aars) {
            // The two-digit index keeps same-named archives apart and lists folders in input
            // order: the first two become "00-x.aar" and "01-y.aar".
            Path dir = into.resolve(String.format("%02d-%s", n++, aar.getFileName()));
            unzip(aar, dir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) {
                jars.add(dir.resolve("classes.jar"));
            }
            if (Files.isDirectory(dir.resolve("libs"))) {
                // Files.list is not recursive, and the sort makes libs jars unpack in a fixed name
                // order after classes.jar.
                try (var s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                // All jars share classesDir and unzip replaces existing files, so a class present
                // in several jars ends up as the copy from the last one unpacked.
                unzip(jar, classesDir);
            }
            if (resDirs != null && Files.isDirectory(dir.resolve("res"))) {
                // Id tags are rewritten in place before the folder is handed to aapt.
                rewriteIdTags(dir.resolve("res"));
                resDirs.add(dir.resolve("res"));
            }
            Path rTxt = dir.resolve("R.txt");
            // An empty or missing R.txt means the library declares no resources, so no R class is
            // requested for its package.
            if (packages != null && Files.exists(rTxt) && Files.size(rTxt) > 0) {
                packages.add(attr(dir.resolve("AndroidManifest.xml"), "package"));
            }
        }
    }

    /**
     * Android 10's aapt does not know the short form {@code <id name="x"/>} that newer AARs
     * (lifecycle 2.3+, savedstate 1.1+) use in values files; write it as {@code <item type="id" .../>}.
     */
    private static void rewriteIdTags(Path res) throws IOException {
        List<Path> valuesFiles = new ArrayList<>();
        // Any XML whose direct parent folder name starts with "values" is picked, which includes
        // qualified folders such as values-night.
        try (var s = Files.walk(res)) {
            s.filter(p -> p.toString().endsWith(".xml")
                            && p.getParent().getFileName().toString().startsWith("values"))
                    .forEach(valuesFiles::add);
        }
        for (Path f : valuesFiles) {
            String text = Files.readString(f);
            // Only a self-closing tag with name as its sole attribute matches: <id name="foo" />
            // becomes <item type="id" name="foo"/>. Files are written back only when something
            // changed.
            String fixed = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            if (!fixed.equals(text)) {
                Files.writeString(f, fixed);
            }
        }
    }

    private static void unzip(Path zip, Path dest) throws IOException {
        // The absolute, normalized destination is the root that every entry must stay inside.
        Path root = dest.toAbsolutePath().normalize();
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // Manifests are skipped in every archive, so the shared class folder never
                // receives one jar's MANIFEST.MF over another's.
                if (e.getName().equalsIgnoreCase("META-INF/MANIFEST.MF")) {
                    continue;
                }
                Path target = root.resolve(e.getName()).normalize();
                // An entry such as "../x" normalizes to a path outside root and aborts the whole
                // unzip with an IOException.
                if (!target.startsWith(root)) {
                    throw new IOException("bad entry " + e.getName() + " in " + zip);
                }
                if (e.isDirectory()) {
                    Files.createDirectories(target);
                } else {
                    // Parent folders are created because an archive may list a file without
                    // separate entries for its folders.
                    Files.createDirectories(target.getParent());
                    Files.copy(z, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Parses the XML and reads the attribute from the root element; for a manifest that is the
     * package.
     */
    private static String attr(Path manifest, String name) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest.toFile())
                .getDocumentElement().getAttribute(name);
    }
}
