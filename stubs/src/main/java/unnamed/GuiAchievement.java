// Stand-in for the game's achievement pop-up: remembers the last achievement queued (nothing is drawn).
package unnamed;

public class GuiAchievement {
    public Achievement current;
    public boolean isInformation;

    public void queueTakenAchievement(Achievement achievement) {
        current = achievement;
        isInformation = false;
    }

    public void queueAchievementInformation(Achievement achievement) {
        current = achievement;
        isInformation = true;
    }
}
