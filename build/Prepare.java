/*
 * Build step run by maven-antrun in generate-sources: turns the AAR dependencies into what javac,
 * aapt and Robolectric read. Jetifies the pre-AndroidX AARs, unpacks every AAR into target/aars,
 * mends the library res that aapt v1 can't read, unpacks the AARs' jars into target/classes and
 * runs aapt, which writes R for the app and each library package.
 *
 * args: aarFiles aarsDir classesDir rDir resourcesApk aapt frameworkRes manifest appRes assets
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Runs once per build as a command-line program. All work happens in main, which calls mendRes and
 * unzip for each AAR.
 */
public class Prepare {
    /**
     * These prefixes are matched against each AAR's file name without ".aar". A match sends that
     * AAR through Jetifier before it is unpacked.
     */
    private static final List<String> PRE_ANDROIDX = Arrays.asList(
            "com.afollestad.material-dialogs", "me.zhanghai.android.materialprogressbar", "com.android.databinding");

    /**
     * Handles the AARs in one pass, collecting the package names and res directories that the
     * final aapt call needs. Any failure in Jetifier, unzip, file IO or aapt ends the build with
     * an exception.
     */
    public static void main(String[] args) throws Exception {
        File aarFiles = new File(args[0]);
        File aars = new File(args[1]);
        File classes = new File(args[2]);
        File[] files = aarFiles.listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting by name makes the order of unpacking and of the library -S arguments the same on
        // every run.
        Arrays.sort(files);
        // The TreeSet keeps the package names sorted and drops duplicates, so --extra-packages
        // lists each package once.
        Set<String> packages = new TreeSet<>();
        packages.add("android.databinding.library");
        List<String> resDirs = new ArrayList<>();
        for (File aar : files) {
            // The name drops the ".aar" suffix: "lib-1.0.aar" becomes "lib-1.0". That string is
            // used for the prefix test and as the unpack directory name.
            String name = aar.getName().substring(0, aar.getName().length() - 4);
            if (PRE_ANDROIDX.stream().anyMatch(name::startsWith)) {
                // The jetified copy is written next to the inputs. The unpack directory still
                // takes the original name.
                File out = new File(aarFiles, "jetified-" + aar.getName());
                Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                        false, false, true, false, true, "3.2.1");
                p.transform2(Set.of(new FileMapping(aar, out)), true, false);
                // From here on the jetified copy is what gets unpacked.
                aar = out;
            }
            File dir = new File(aars, name);
            unzip(aar, dir, null);
            File manifest = new File(dir, "AndroidManifest.xml");
            if (manifest.exists()) {
                // The package attribute is read with a regex; the first match wins, and a manifest
                // without one adds nothing.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest.toPath()));
                if (m.find()) packages.add(m.group(1));
            }
            File res = new File(dir, "res");
            if (res.isDirectory()) {
                // The res is mended in place before its directory is handed to aapt.
                mendRes(res.toPath());
                resDirs.add(res.getPath());
            }
            File jar = new File(dir, "classes.jar");
            // The classes jar and the jars under libs all unpack into the one classes directory,
            // without META-INF entries. With REPLACE_EXISTING, a later entry at the same path
            // overwrites an earlier one.
            if (jar.exists()) unzip(jar, classes, "META-INF");
            File[] libs = new File(dir, "libs").listFiles((d, n) -> n.endsWith(".jar"));
            if (libs != null) for (File lib : libs) unzip(lib, classes, "META-INF");
        }
        // -m places the R sources in package directories, and --extra-packages writes an R for
        // each collected package. The app's res comes first, followed by each library res
        // directory.
        List<String> cmd = new ArrayList<>(Arrays.asList(args[5], "package", "-f", "-m", "--no-crunch",
                "--auto-add-overlay", "--extra-packages", String.join(":", packages), "-M", args[7],
                "-I", args[6], "-S", args[8]));
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        // The R directory and the resources APK's parent directory are created before aapt runs.
        new File(args[3]).mkdirs();
        new File(args[4]).getParentFile().mkdirs();
        cmd.addAll(Arrays.asList("-A", args[9], "-J", args[3], "-F", args[4]));
        // inheritIO sends aapt's output to the build log, and a non-zero exit fails the step.
        Process process = new ProcessBuilder(cmd).inheritIO().start();
        if (process.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /** The three fixes that aapt v1 needs on the library res of the served versions. */
    private static void mendRes(Path res) throws IOException {
        try (Stream<Path> paths = Files.walk(res)) {
            for (Path p : (Iterable<Path>) paths.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                String s = Files.readString(p, StandardCharsets.UTF_8);
                // Example: <attr format="color" name="android:textColor"/> becomes <attr
                // name="android:textColor"/>. The second pattern removes format when it follows
                // name. The last replace turns <id name="x"/> into <item type="id" name="x"/>.
                String t = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replace("<id name=", "<item type=\"id\" name=");
                // Only in layout directories, "@id/x" references become "@+id/x", so the id is
                // declared where it is used.
                if (p.getParent().getFileName().toString().startsWith("layout")) t = t.replace("\"@id/", "\"@+id/");
                // Files are written only when something changed, so untouched files keep their
                // contents and timestamps.
                if (!t.equals(s)) Files.writeString(p, t, StandardCharsets.UTF_8);
            }
        }
    }

    private static void unzip(File zip, File to, String skip) throws IOException {
        try (ZipFile z = new ZipFile(zip)) {
            for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                // Directory entries are skipped because createDirectories makes each file's
                // parents. skip is a plain name prefix, so "META-INF" also matches
                // "META-INF/MANIFEST.MF".
                if (entry.isDirectory() || (skip != null && entry.getName().startsWith(skip))) continue;
                Path out = to.toPath().resolve(entry.getName()).normalize();
                Files.createDirectories(out.getParent());
                try (InputStream in = z.getInputStream(entry)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
