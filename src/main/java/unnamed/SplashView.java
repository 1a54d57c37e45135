package unnamed;

public class SplashView {


    public void destroy() {
        // TODO void*2
    }
}
