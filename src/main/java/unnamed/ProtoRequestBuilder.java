package unnamed;

public class ProtoRequestBuilder {
    public boolean params; // boolean
    public boolean url; // boolean

    public Object execute() {
        // TODO 
    }
}
