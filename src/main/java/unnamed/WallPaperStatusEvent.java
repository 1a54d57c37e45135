package unnamed;

/**
 * A wallpaper's like or collect state changed on the server: [setType] 0 is collect, 1 is like;
 * [actionType] 0 adds, 1 cancels.
 */
public class WallPaperStatusEvent {
    private final int id;
    private final int setType;
    private final int actionType;

    public WallPaperStatusEvent(int id, int setType, int actionType) {
        this.id = id;
        this.setType = setType;
        this.actionType = actionType;
    }

    public int getId() {
        return id;
    }

    public int getWallPaperId() {
        return id;
    }

    public boolean isCollect() {
        return setType == 0 && actionType == 0;
    }

    public boolean isLike() {
        return setType == 1 && actionType == 0;
    }

    public boolean isCancelCollect() {
        return setType == 0 && actionType == 1;
    }

    public boolean isCancelLike() {
        return setType == 1 && actionType == 1;
    }
}
