/*
 * Loads every compiled class under com/esri/adf/web/ags with initialisation turned on, so any
 * static initialiser that throws makes the test fail.
 */
package com.esri.adf.web.ags;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Every class of the data layer loads and runs its static initialisers
 * (hidden strings, loggers) without failing.
 */
public class ClassLoadTest {

    @Test
    public void everyClassLoads() throws Exception {
        // The test class's code source is the test output directory, and its sibling "classes"
        // directory holds the main classes.
        Path root = new File(ClassLoadTest.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                .toPath().resolve("../classes").normalize();
        List<String> names;
        try (Stream<Path> s = Files.walk(root.resolve("com/esri/adf/web/ags"))) {
            // File paths become class names: com/esri/adf/web/ags/data/AGSUser.class becomes
            // com.esri.adf.web.ags.data.AGSUser, and nested classes keep their $ names.
            names = s.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class"))
                    .map(n -> n.substring(0, n.length() - 6).replace(File.separatorChar, '.')).collect(Collectors.toList());
        }
        // Keeps the test from passing without checking anything when no classes are found.
        assertTrue(names.size() > 0);
        for (String name : names) {
            Class.forName(name, true, getClass().getClassLoader());
        }
    }
}
