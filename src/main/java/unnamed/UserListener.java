package unnamed;

/** 用户信息变化的监听 */
public interface UserListener {
}
