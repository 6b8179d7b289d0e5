// Stand-in for Forge's ForgeConfigSpec, on night-config's TOML.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.*;
import java.nio.file.*;
import java.util.*;

public class ForgeConfigSpec {
    private final Map<List<String>, String> comments;
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(Map<List<String>, String> comments, List<ConfigValue<?>> values) { this.comments = comments; this.values = values; }

    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) { throw new UncheckedIOException(e); }
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().sync().build()) {
            config.load();
            boolean corrected = false;
            for (ConfigValue<?> value : values) corrected |= value.load(config);
            comments.forEach(config::setComment);
            if (corrected) config.save();
        }
    }

    public static class Builder {
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) { this.comment = comment; return this; }
        public Builder push(String name) { path.add(name); takeComment(path); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return define(new DoubleValue(), name, defaultValue, min, max); }
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return define(new IntValue(), name, defaultValue, min, max); }
        public BooleanValue define(String name, boolean defaultValue) { return define(new BooleanValue(), name, defaultValue, null, null); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(comments, values); }

        private <T extends Comparable<T>, V extends ConfigValue<T>> V define(V value, String name, T defaultValue, T min, T max) {
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.defaultValue = defaultValue;
            value.min = min;
            value.max = max;
            takeComment(value.path);
            values.add(value);
            return value;
        }

        private void takeComment(List<String> key) {
            if (comment != null) comments.put(List.copyOf(key), comment);
            comment = null;
        }
    }

    public static class ConfigValue<T extends Comparable<T>> {
        List<String> path;
        T defaultValue, min, max, value;

        public T get() { return value; }
        /**
         * Only changes the in-memory value; unlike Forge, nothing is written to the config, so a
         * later load reads the file again.
         */
        public void set(T value) { this.value = value; }

        private boolean load(CommentedConfig config) {
            Object raw = config.get(path);
            // TOML reads whole numbers back as Integer or Long.
            if (raw instanceof Number number)
                raw = defaultValue instanceof Double ? (Object) number.doubleValue() : raw instanceof Long whole && whole == whole.intValue() ? (Object) whole.intValue() : raw;
            boolean valid = defaultValue.getClass().isInstance(raw) && (min == null || min.compareTo((T) raw) <= 0 && max.compareTo((T) raw) >= 0);
            // An out-of-range number is reset to the default here, where Forge clamps it to the
            // nearest bound.
            value = valid ? (T) raw : defaultValue;
            if (!valid) config.set(path, defaultValue);
            return !valid;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {}
    public static class IntValue extends ConfigValue<Integer> {}
    public static class BooleanValue extends ConfigValue<Boolean> {}
}
