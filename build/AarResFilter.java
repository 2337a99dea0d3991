import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Copies the res/ folders of exploded AARs and rewrites what Debian's aapt (v1, Android 10) cannot
 * read, because AARs are written for aapt2:
 *   1. <id name="x"/>                      -> <item type="id" name="x"/>
 *   2. <attr name="android:x" format=".."/> -> <attr name="android:x"/>   (re-declared framework attr)
 *   3. <macro name="m">v</macro>            -> removed; every @macro/m replaced by v (aapt2 macros)
 *   4. "@id/x" -> "@+id/x"                  (aapt2 accepts forward references to ids; aapt does not)
 *   5. <dimen name="x">30%</dimen>          -> <item name="x" type="dimen">30%</item> (aapt: "Fraction types not allowed")
 * Not handled here: android attributes newer than framework-res.apk (API 29), e.g. android:lStar;
 * android-res.sh supplies those through a small second "android" package (-I android-stub.apk).
 * Usage: java AarResFilter.java EXPLODED_ROOT OUT_ROOT   (EXPLODED_ROOT/<lib>/res -> OUT_ROOT/<lib>)
 * Run with one JVM for all libraries, since a macro may be used outside the file that defines it.
 */
public class AarResFilter {
  static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>|<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
  static final Pattern ANDROID_ATTR_FORMAT =
      Pattern.compile("<attr(\\s+)format=\"[^\"]*\"(\\s+)name=\"(android:[^\"]+)\"|<attr(\\s+)name=\"(android:[^\"]+)\"(\\s+)format=\"[^\"]*\"");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  public static void main(String[] args) throws IOException {
    Path in = Paths.get(args[0]), out = Paths.get(args[1]);
    List<Path> libs;
    try (Stream<Path> s = Files.list(in)) {
      libs = s.filter(p -> Files.isDirectory(p.resolve("res"))).sorted().collect(Collectors.toList());
    }
    // Pass 1: macros of every library.
    Map<String, String> macros = new HashMap<>();
    for (Path lib : libs) {
      for (Path f : xmlFiles(lib.resolve("res"))) {
        if (!f.getParent().getFileName().toString().startsWith("values")) continue;
        Matcher m = MACRO.matcher(read(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
    // Pass 2: copy + rewrite.
    int changed = 0;
    for (Path lib : libs) {
      Path res = lib.resolve("res");
      Path dest = out.resolve(lib.getFileName());
      List<Path> all;
      try (Stream<Path> s = Files.walk(res)) { all = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : all) {
        Path d = dest.resolve(res.relativize(f).toString());
        Files.createDirectories(d.getParent());
        if (!f.toString().endsWith(".xml")) { Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING); continue; }
        String s = read(f), t = rewrite(s, macros);
        if (!s.equals(t)) changed++;
        Files.write(d, t.getBytes(StandardCharsets.UTF_8));
      }
    }
    System.out.println("AarResFilter: " + libs.size() + " libraries, " + macros.size() + " macros, " + changed + " files rewritten");
  }

  static String rewrite(String s, Map<String, String> macros) {
    // aapt2 resolves a reference to an id declared later with @+id; aapt does not: declare it here.
    s = s.replace("\"@id/", "\"@+id/");
    s = ID.matcher(s).replaceAll(mr -> "<item type=\"id\" name=\"" + (mr.group(1) != null ? mr.group(1) : mr.group(2)) + "\"/>");
    s = ANDROID_ATTR_FORMAT.matcher(s).replaceAll(mr -> "<attr name=\"" + (mr.group(3) != null ? mr.group(3) : mr.group(5)) + "\"");
    s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
    s = MACRO.matcher(s).replaceAll("");
    for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
      s = MACRO_REF.matcher(s).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
    }
    return s;
  }

  static List<Path> xmlFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
  }

  static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }
}
