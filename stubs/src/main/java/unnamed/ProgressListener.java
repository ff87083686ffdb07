// Stand-in for the game's progress listener: receives the title, status and percent of a long job.
package unnamed;

public interface ProgressListener {
    void setTitle(String title);

    void setStatus(String status);

    void setProgress(int percent);

    void finish();

    void setLoadingMessage(String message);
}
