// Stand-in for the RootTools library (see README.md): it checks root on this machine for real.
package com.stericson.RootTools;

import java.io.File;
import java.io.IOException;

public class RootTools {
    public static boolean isRootAvailable() {
        for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
            if (new File(dir, "su").canExecute()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAccessGiven() {
        try {
            Process process = new ProcessBuilder("su", "-c", "id").start();
            //A su that asks for a password fails at once
            process.getOutputStream().close();
            return new String(process.getInputStream().readAllBytes()).startsWith("uid=0(") && process.waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            return false;
        }
    }
}
