/*
 * Reads each .class entry of the jar named by the first argument, renames every class name
 * starting with a from prefix through ASM's ClassRemapper, and writes the rewritten class under
 * OUT_DIR at the path of its new name; entries that are not .class files are not copied.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Jetifier-like bytecode relocation of one jar into a class folder, by package prefix.
 * Used for com.android.support:percent:28.0.0 (served) because androidx.percentlayout is not:
 *   android/support/percent/ -> androidx/percentlayout/widget/
 *   android/support/v4/view/ -> androidx/core/view/     (MarginLayoutParamsCompat, ViewCompat)
 * Usage: java -cp asm.jar:asm-commons.jar Relocate.java IN.jar OUT_DIR from=to [from=to ...]
 */
public class Relocate {
  public static void main(String[] args) throws IOException {
    Path out = Paths.get(args[1]);
    Map<String, String> prefixes = new LinkedHashMap<>();
    for (int i = 2; i < args.length; i++) {
      // Splitting at the first '=' only keeps any later '=' in the to part; an argument with no
      // '=' gives a one-element array, and reading kv[1] throws.
      String[] kv = args[i].split("=", 2);
      prefixes.put(kv[0], kv[1]);
    }
    Remapper remapper = new Remapper() {
      @Override
      public String map(String name) {
        // Prefixes are tried in argument order and the first match wins, so a prefix must come
        // before any shorter prefix that it starts with.
        for (Map.Entry<String, String> e : prefixes.entrySet()) {
          if (name.startsWith(e.getKey())) return e.getValue() + name.substring(e.getKey().length());
        }
        return name;
      }
    };
    int n = 0;
    try (ZipFile zip = new ZipFile(args[0])) {
      for (ZipEntry entry : Collections.list(zip.entries())) {
        if (entry.isDirectory() || !entry.getName().endsWith(".class")) continue;
        byte[] bytes;
        try (InputStream in = zip.getInputStream(entry)) { bytes = in.readAllBytes(); }
        ClassReader reader = new ClassReader(bytes);
        // With flags 0 the frames and max stack sizes read from the input are kept as they are,
        // because only names change.
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassRemapper(writer, remapper), 0);
        // With the mapping android/support/v4/view/=androidx/core/view/, the class
        // android/support/v4/view/ViewCompat is written to
        // OUT_DIR/androidx/core/view/ViewCompat.class.
        Path dest = out.resolve(remapper.map(reader.getClassName()) + ".class");
        Files.createDirectories(dest.getParent());
        Files.write(dest, writer.toByteArray());
        n++;
      }
    }
    System.out.println("Relocate: " + n + " classes from " + Paths.get(args[0]).getFileName());
  }
}
