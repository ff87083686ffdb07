/*
 * Callback contract that receives one File per call through its single handle method.
 */
package unnamed;

import java.io.File;

public interface FileHandler2 {
    void handle(File file);
}
