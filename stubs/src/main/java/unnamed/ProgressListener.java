// Stand-in for the game's progress listener: told the title, status and percentage of a long task.
package unnamed;

public interface ProgressListener {
    void setTitle(String title);

    void setStatus(String status);

    void setProgress(int percent);

    void finish();

    void setLoadingMessage(String message);
}
