// Build step: copies res/ to the build's res folder and adds values/public.xml, which pins each
// resource that res/ defines to the number that the first commit's R tables give it, so that the
// R that aapt makes and the numbers the code uses bare agree.
// Usage: java tools/PublicXml.java RES_DIR R_TABLES_DIR OUT_DIR [R_OUT_DIR to create for aapt]
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class PublicXml {
    static final Pattern CLASS = Pattern.compile("^\\s*(?:public\\s+)?(?:static\\s+)?(?:final\\s+)?class\\s+(?:R\\$)?(\\w+)");
    static final Pattern FIELD = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    static final Pattern VALUE = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|array|attr|bool|integer|plurals|drawable|item|declare-styleable)\\b([^>]*)>");
    static final Pattern NAME = Pattern.compile("\\bname\\s*=\\s*\"([^\"]+)\"");
    static final Pattern TYPE = Pattern.compile("\\btype\\s*=\\s*\"([^\"]+)\"");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/(\\w+)");

    public static void main(String[] args) throws IOException {
        Path res = Paths.get(args[0]), tables = Paths.get(args[1]), out = Paths.get(args[2]);
        Map<String, Map<String, Long>> numbers = new HashMap<>();
        try (Stream<Path> files = Files.list(tables)) {
            for (Path f : files.filter(p -> p.getFileName().toString().matches("R(\\$\\w+)?\\.java")).collect(Collectors.toList())) {
                String type = null;
                for (String line : Files.readAllLines(f)) {
                    Matcher c = CLASS.matcher(line);
                    if (c.find()) type = c.group(1);
                    Matcher m = FIELD.matcher(line);
                    if (m.find() && type != null && !type.equals("styleable") && !type.equals("R"))
                        numbers.computeIfAbsent(type, k -> new HashMap<>()).put(m.group(1), Long.decode(m.group(2)));
                }
            }
        }
        if (Files.exists(out)) try (Stream<Path> w = Files.walk(out)) {
            for (Path p : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
        Map<String, Set<String>> defined = new TreeMap<>();
        Set<String> valueIds = new HashSet<>();
        if (Files.exists(res)) try (Stream<Path> w = Files.walk(res)) {
            for (Path p : w.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path target = out.resolve(res.relativize(p).toString());
                Files.createDirectories(target.getParent());
                Files.copy(p, target);
                String dir = p.getParent().getFileName().toString().split("-")[0];
                String file = p.getFileName().toString();
                if (file.equals("public.xml")) continue;
                if (dir.equals("values")) {
                    String text = Files.readString(p);
                    Matcher m = VALUE.matcher(text);
                    while (m.find()) {
                        Matcher n = NAME.matcher(m.group(2));
                        if (!n.find() || n.group(1).contains(":")) continue;
                        String tag = m.group(1), type = tag;
                        if (tag.equals("item")) {
                            Matcher t = TYPE.matcher(m.group(2));
                            if (!t.find()) continue;
                            type = t.group(1);
                        } else if (tag.endsWith("-array")) type = "array";
                        else if (tag.equals("declare-styleable")) continue;
                        defined.computeIfAbsent(type, k -> new TreeSet<>()).add(n.group(1));
                        if (type.equals("id")) valueIds.add(n.group(1));
                    }
                } else {
                    defined.computeIfAbsent(dir, k -> new TreeSet<>()).add(file.replaceAll("(\\.9)?\\.\\w+$", ""));
                }
                if (file.endsWith(".xml")) {
                    Matcher m = NEW_ID.matcher(Files.readString(p));
                    while (m.find()) defined.computeIfAbsent("id", k -> new TreeSet<>()).add(m.group(1));
                }
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // aapt takes a public id only when values/ defines it: ids that only layouts give (@+id) are defined here too
        for (String name : defined.getOrDefault("id", Set.of()))
            if (!valueIds.contains(name))
                xml.append(String.format("  <item type=\"id\" name=\"%s\" />\n", name));
        for (Map.Entry<String, Set<String>> e : defined.entrySet()) {
            Map<String, Long> table = numbers.getOrDefault(e.getKey(), Map.of());
            // A name the tables don't hold goes after the tables' last number of its type, so that it
            // never takes a number the code uses bare for a resource res/ doesn't define (yet).
            long next = table.values().stream().mapToLong(Long::longValue).max().orElse(-1) + 1;
            for (String name : e.getValue()) {
                Long id = table.get(name.replace('.', '_'));
                if (id == null && next > 0)
                    id = next++;
                if (id != null)
                    xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />\n", e.getKey(), name, id));
            }
        }
        Files.createDirectories(out.resolve("values"));
        if (args.length > 3) Files.createDirectories(Paths.get(args[3]));
        Files.writeString(out.resolve("values/public.xml"), xml.append("</resources>\n").toString());
    }
}
