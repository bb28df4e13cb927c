// Stand-in for the RootTools library, which no registry here serves: it checks root on this machine for real.
package com.stericson.RootTools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class RootTools {
    /** True when an executable su is on the PATH. */
    public static boolean isRootAvailable() {
        for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
            if (new File(dir, "su").canExecute()) {
                return true;
            }
        }
        return false;
    }

    /** Runs "su -c id" with its input closed, so that a su that asks for a password fails at once. */
    public static boolean isAccessGiven() {
        try {
            Process process = new ProcessBuilder("su", "-c", "id").redirectErrorStream(true).start();
            process.getOutputStream().close();
            try (InputStream output = process.getInputStream()) {
                return new String(output.readAllBytes()).startsWith("uid=0(") && process.waitFor() == 0;
            }
        } catch (IOException | InterruptedException e) {
            return false;
        }
    }
}
