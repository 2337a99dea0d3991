import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * aapt --extra-packages writes the full symbol table (every resource of the app and all libraries,
 * with javadoc) into every library's R.java: 30 packages x ~7000 fields made javac and kotlinc
 * spend most of the compile time on R. A library's classes only read the symbols in its own
 * R.txt, so this keeps only those (as the Android Gradle plugin does), and drops javadoc.
 * Ids are not changed: they are the ones aapt assigned in the same run that wrote resources.ap_.
 * Usage: java RTrim.java R_SOURCE_ROOT EXPLODED_AAR_ROOT
 */
public class RTrim {
  static final Pattern FIELD = Pattern.compile("\\s*public static final int(\\[\\])?\\s+(\\w+)\\s*=.*");
  static final Pattern CLASS = Pattern.compile("\\s*public static final class (\\w+)\\s*\\{\\s*");

  public static void main(String[] args) throws IOException {
    Path rRoot = Paths.get(args[0]), exploded = Paths.get(args[1]);
    Map<String, Set<String>> symbolsByPackage = new HashMap<>();
    try (DirectoryStream<Path> libs = Files.newDirectoryStream(exploded)) {
      for (Path lib : libs) {
        Path rTxt = lib.resolve("R.txt"), manifest = lib.resolve("AndroidManifest.xml");
        if (!Files.isRegularFile(rTxt) || Files.size(rTxt) == 0 || !Files.isRegularFile(manifest)) continue;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
        if (!m.find()) continue;
        Set<String> syms = symbolsByPackage.computeIfAbsent(m.group(1), k -> new HashSet<>());
        for (String line : Files.readAllLines(rTxt, StandardCharsets.UTF_8)) {
          String[] p = line.trim().split("\\s+");   // "int attr colorPrimary 0x7f..." / "int[] styleable X { ... }"
          if (p.length >= 3) syms.add(p[1] + "." + p[2]);
        }
      }
    }
    long before = 0, after = 0;
    for (Map.Entry<String, Set<String>> e : symbolsByPackage.entrySet()) {
      Path r = rRoot.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      if (!Files.isRegularFile(r)) continue;
      List<String> in = Files.readAllLines(r, StandardCharsets.UTF_8);
      List<String> out = new ArrayList<>();
      String cls = null;
      boolean inComment = false, keepArray = false, inArray = false;
      for (String line : in) {
        String t = line.trim();
        if (inComment) { if (t.endsWith("*/")) inComment = false; continue; }
        if (t.startsWith("/*")) { if (!t.endsWith("*/")) inComment = true; continue; }
        if (inArray) { if (keepArray) out.add(line); if (t.endsWith("};")) inArray = false; continue; }
        Matcher c = CLASS.matcher(line);
        if (c.matches()) { cls = c.group(1); out.add(line); continue; }
        Matcher f = FIELD.matcher(line);
        if (f.matches()) {
          boolean keep = e.getValue().contains(cls + "." + f.group(2));
          if (f.group(1) != null && !t.endsWith("};")) { inArray = true; keepArray = keep; }
          if (keep) out.add(line);
          continue;
        }
        out.add(line);
      }
      before += in.size();
      after += out.size();
      Files.write(r, out, StandardCharsets.UTF_8);
    }
    System.out.println("RTrim: " + symbolsByPackage.size() + " library R classes, " + before + " -> " + after + " lines");
  }

  static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }
}
