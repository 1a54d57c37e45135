package unnamed;

public class WaterfallEvent {
    public double price; // ARG:double (updateFloorPrice#0) ARG:String (debug#1)
    public String type; // String
    public AdQueueManager waterfall; // ARG:AdQueueManager (appendChainLog#0) ARG:AdQueueManager (onChainResult#0)
}
