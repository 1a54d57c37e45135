package unnamed;

public interface ReadyCheckable extends Annotation2 {
    /**
     * 判断是否已准备好。
     *
     * @return true 表示已准备好。
     */
    boolean isReady();

}
