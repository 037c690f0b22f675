// Build step run by the poms (plain JDK, no dependencies):
//   aars <file listing AAR paths> <out dir>   copies each AAR's classes.jar and libs/*.jar entries into <out dir>
//   sources <source root> <out dir> <list>... copies the files and folders that the lists name into <out dir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prepare {
    public static void main(String[] args) throws IOException {
        if (args[0].equals("aars")) aars(Paths.get(args[1]), Paths.get(args[2]));
        else sources(Paths.get(args[1]), Paths.get(args[2]), Arrays.copyOfRange(args, 3, args.length));
    }

    static void aars(Path list, Path out) throws IOException {
        String paths = Files.readString(list).trim();
        Path stamp = out.resolve(".aars");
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

    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                    || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")) continue;
            Path target = out.resolve(n);
            Files.createDirectories(target.getParent());
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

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
                        Path target = out.resolve(root.relativize(p).toString());
                        Files.createDirectories(target.getParent());
                        Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) walk.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
