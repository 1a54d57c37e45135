package unnamed;

public class NetRequest {


    public Object execute() {
        // TODO 
    }
}
