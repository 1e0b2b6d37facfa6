// Stand-in for Forge 47: a config's values, read from a TOML file with night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Unlike Forge, where ModConfig and its tracker open, correct and save the file, this spec does
 * all of that itself in load.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private final Map<List<String>, String> comments = new LinkedHashMap<>();
    private CommentedConfig config;

    /** Reads the file, puts each missing or invalid value back to its default, and saves it with every comment. */
    public void load(Path path) throws IOException {
        Files.createDirectories(path.getParent());
        CommentedFileConfig file = CommentedFileConfig.builder(path).preserveInsertionOrder().build();
        file.load();
        for (ConfigValue<?> value : values) {
            if (!value.valid.test(file.get(value.path))) file.set(value.path, value.defaultValue);
        }
        comments.forEach(file::setComment);
        file.save();
        file.close();
        config = file;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            takeComment();
            return this;
        }

        /**
         * Popping with nothing pushed throws IndexOutOfBoundsException here, where Forge's check
         * throws IllegalArgumentException.
         */
        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, v -> v instanceof Boolean);
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(), name, defaultValue, defaultValue.getClass()::isInstance);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, defaultValue, v -> v instanceof Integer i && i >= min && i <= max);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue, v -> v instanceof Double d && d >= min && d <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), name, defaultValue, v -> v instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        public ForgeConfigSpec build() { return spec; }

        private <V extends ConfigValue<?>> V add(V value, String name, Object defaultValue, Predicate<Object> valid) {
            path.add(name);
            value.spec = spec;
            value.path = List.copyOf(path);
            value.defaultValue = defaultValue;
            value.valid = valid;
            spec.values.add(value);
            takeComment();
            path.remove(path.size() - 1);
            return value;
        }

        private void takeComment() {
            if (comment != null) spec.comments.put(List.copyOf(path), comment);
            comment = null;
        }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        List<String> path;
        Object defaultValue;
        Predicate<Object> valid;

        /**
         * Reads the loaded file on each call; before load this throws NullPointerException, where
         * Forge caches the value and throws IllegalStateException.
         */
        public T get() { return spec.config.get(path); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }
}
