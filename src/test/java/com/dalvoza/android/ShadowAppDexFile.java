package com.dalvoza.android;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

/**
 * Host stand-in for the APK's dex file (registered in robolectric.properties). Sugar ORM 1.3 finds
 * the classes it makes tables for by listing the APK through dalvik.system.DexFile; the JVM has no
 * dex, so here the listing is the class files under the app's package on the test class path.
 */
@Implements(DexFile.class)
public class ShadowAppDexFile extends ShadowDexFile {

    /** The names of the classes under the app's package, from every class path root that holds it. */
    @Implementation
    protected Enumeration<String> entries() throws IOException, URISyntaxException {
        String root = RuntimeEnvironment.getApplication().getPackageName().replace('.', '/');
        // A root can be listed twice (the sandbox loader and its parent), so names are kept once.
        Set<String> names = new LinkedHashSet<>();
        Enumeration<URL> urls = ShadowAppDexFile.class.getClassLoader().getResources(root);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                collect(new File(url.toURI()), root.replace('/', '.'), names);
            }
        }
        return Collections.enumeration(names);
    }

    private static void collect(File dir, String packageName, Set<String> names) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, packageName + "." + file.getName(), names);
            } else if (file.getName().endsWith(".class")) {
                names.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
            }
        }
    }
}
