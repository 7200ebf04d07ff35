package com.zalveren.miaolive.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The system properties in /system/build.prop (ROM names and versions).
 */
public class BuildPropReader {

    private final Properties properties = new Properties();

    private BuildPropReader() throws IOException {
        try (InputStream in = new FileInputStream(new File(android.os.Environment.getRootDirectory(), "build.prop"))) {
            properties.load(in);
        }
    }

    /**
     * Throws when the file cannot be read.
     */
    public static BuildPropReader newInstance() throws IOException {
        return new BuildPropReader();
    }

    public String getProperty(String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }
}
