// Stand-in for Minecraft's data packs: every copy of a file on the class path.
package net.minecraft.server.packs;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.util.*;

public final class DataPacks {
    public static List<JsonObject> read(String path) {
        List<JsonObject> files = new ArrayList<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(path)))
                try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) { files.add(JsonParser.parseReader(reader).getAsJsonObject()); }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return files;
    }
}
