// Build step (JDK single-file program, run by exec-maven-plugin at generate-sources).
// Maven puts no AAR on a class path: this unpacks each AAR's classes into target/classes (or
// target/test-classes for test-only AARs), copies its res/ rewritten to what Debian's aapt 1 reads,
// links the app's resources with aapt into R.java and a resource package for Robolectric, and writes
// a small R class for each library package from the app's symbol table.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
    static Path target, aarDir;
    static String framework, androidAll;

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        target = Paths.get(a.get("target"));
        framework = a.get("framework");
        androidAll = a.get("androidAll");
        aarDir = target.resolve("aar");
        List<String> main = readList(aarDir.resolve("main.txt"));
        List<String> test = readList(aarDir.resolve("test.txt"));
        Set<String> mainSet = new HashSet<>(main);
        List<String> all = new ArrayList<>(main);
        for (String t : test) if (!mainSet.contains(t)) all.add(t);

        Path exploded = aarDir.resolve("exploded");
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> rTxts = new LinkedHashMap<>();
        int n = 0;
        for (String aar : all) {
            Path p = Paths.get(aar);
            String name = p.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = exploded.resolve(String.format("%03d-%s", n++, name));
            Path classes = target.resolve(mainSet.contains(aar) ? "classes" : "test-classes");
            Path stamp = classes.resolve("META-INF/aar-stamps/" + name);
            boolean extractClasses = !Files.exists(stamp);
            if (Files.exists(dir)) deleteTree(dir);
            Files.createDirectories(dir);
            String pkg = null;
            try (ZipFile z = new ZipFile(p.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String en = e.getName();
                    if (e.isDirectory()) continue;
                    if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
                        if (extractClasses) unzipJar(z.getInputStream(e), classes);
                    } else if (en.startsWith("res/") || en.equals("R.txt") || en.equals("AndroidManifest.xml")) {
                        if (en.startsWith("res/") && skipResDir(en.split("/")[1])) continue;
                        Path out = dir.resolve(en);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            if (extractClasses) { Files.createDirectories(stamp.getParent()); Files.write(stamp, new byte[0]); }
            Path man = dir.resolve("AndroidManifest.xml");
            if (Files.exists(man)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
                if (m.find()) pkg = m.group(1);
            }
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            if (pkg != null && Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) rTxts.put(pkg + "\u0000" + name, dir.resolve("R.txt"));
        }

        // Macros (Material) are compile-time aliases: collect them all, then inline.
        Map<String, String> macros = new HashMap<>();
        for (Path r : resDirs) collectMacros(r, macros);
        for (Path r : resDirs) rewriteTree(r, macros);
        Path appRes = aarDir.resolve("app/res");
        if (Files.exists(appRes)) deleteTree(appRes);
        Path srcRes = Paths.get("src/main/res");
        if (Files.isDirectory(srcRes)) copyTree(srcRes, appRes);
        else Files.createDirectories(appRes);
        rewriteTree(appRes, macros);

        Path shim = buildFrameworkShim();
        Path gen = target.resolve("generated-sources/aapt");
        if (Files.exists(gen)) deleteTree(gen);
        Files.createDirectories(gen);
        Path aaptOut = target.resolve("aapt");
        Files.createDirectories(aaptOut);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
            "-M", "src/main/AndroidManifest.xml", "-I", framework, "-I", shim.toString(), "-S", appRes.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", aaptOut.toString(), "-F", aaptOut.resolve("resources.ap_").toString()));
        Files.writeString(aarDir.resolve("aapt-command.txt"), String.join(" ", cmd));
        run(cmd);

        // Library R classes, with the ids the app's table gave them.
        Map<String, String> ids = new HashMap<>();
        for (String l : Files.readAllLines(aaptOut.resolve("R.txt"))) {
            String[] f = l.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        Set<String> done = new HashSet<>();
        String appPkg = appPackage();
        done.add(appPkg);
        for (Map.Entry<String, Path> e : rTxts.entrySet()) {
            String pkg = e.getKey().split("\u0000")[0];
            if (!done.add(pkg)) continue;
            writeLibraryR(pkg, e.getValue(), ids, gen);
        }

        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
            + "android_resource_apk=" + aaptOut.resolve("resources.ap_").toAbsolutePath() + "\n"
            + "android_custom_package=" + appPkg + "\n");
    }

    static String appPackage() throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(Paths.get("src/main/AndroidManifest.xml")));
        m.find();
        return m.group(1);
    }

    static boolean skipResDir(String dir) {
        Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(dir);
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> ids, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String l : Files.readAllLines(rTxt)) {
            String[] f = l.split(" ", 4);
            if (f.length < 3) continue;
            String v = ids.get(f[1] + " " + f[2]);
            if (v == null) continue;
            String jt = v.substring(0, v.indexOf(' ')), val = v.substring(v.indexOf(' ') + 1);
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                .append("    public static ").append(jt).append(' ').append(f[2]).append(" = ")
                .append(jt.equals("int[]") ? "new int[]" + val : val).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        sb.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    // An "android" package holding the attributes the libraries name but API 29 lacks, each at its real id.
    static Path buildFrameworkShim() throws Exception {
        Path dir = aarDir.resolve("framework-shim");
        Path apk = dir.resolve("android-shim.apk");
        if (Files.exists(apk)) return apk;
        Files.createDirectories(dir.resolve("res/values"));
        int lStar = 0x01010647;
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            lStar = cl.loadClass("android.R$attr").getField("lStar").getInt(null);
        } catch (ReflectiveOperationException | IOException ignored) { }
        Files.writeString(dir.resolve("res/values/attrs.xml"),
            "<resources>\n  <attr name=\"lStar\" format=\"float\"/>\n</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"),
            "<resources>\n  <public type=\"attr\" name=\"lStar\" id=\"0x" + Integer.toHexString(lStar) + "\"/>\n</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
            "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
            "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                String t = Files.readString(f);
                if (!t.contains("<macro")) continue;
                Matcher m = MACRO.matcher(t);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static String resolveMacro(String v, Map<String, String> macros) {
        for (int i = 0; i < 10 && v.startsWith("@macro/"); i++) v = macros.getOrDefault(v.substring(7), v);
        return v;
    }

    static void rewriteTree(Path res, Map<String, String> macros) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : files) {
            String t = Files.readString(f, StandardCharsets.UTF_8), o = t;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (t.contains("@macro/")) {
                Matcher m = macroRef.matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(resolveMacro(m.group(), macros)));
                m.appendTail(sb);
                t = sb.toString();
            }
            if (values) {
                t = MACRO.matcher(t).replaceAll("");
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                t = dropFrameworkAttrFormats(t);
                t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([0-9.]+%)\\s*</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            } else {
                t = t.replaceAll("\"@id/", "\"@+id/");
            }
            if (!t.equals(o)) Files.writeString(f, t, StandardCharsets.UTF_8);
        }
    }

    static String dropFrameworkAttrFormats(String t) {
        if (!t.contains("declare-styleable")) return t;
        Matcher m = Pattern.compile("<attr\\s[^>]*name=\"android:[^\"]+\"[^>]*>").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        m.appendTail(sb);
        return sb.toString();
    }

    static void unzipJar(InputStream in, Path dest) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().startsWith("META-INF/services/")
                && !e.getName().endsWith(".kotlin_module")) continue;
            Path out = dest.resolve(e.getName()).normalize();
            if (!out.startsWith(dest)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static List<String> readList(Path p) throws IOException {
        if (!Files.exists(p)) return List.of();
        String s = Files.readString(p).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        String shown = Arrays.stream(out.split("\n")).filter(l -> !l.contains("is beyond type entryCount") && !l.isBlank())
            .limit(200).collect(Collectors.joining("\n"));
        if (!shown.isEmpty()) System.out.println(shown);
        if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + cmd.get(0) + " " + cmd.get(1));
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path d = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(d);
                else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
