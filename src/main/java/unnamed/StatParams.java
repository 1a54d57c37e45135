/*
 * Bag of ad statistics fields layered on AdMetadata: an action (code, description, type), the ad
 * position with its type and name, strategy, module, crowd, session, position, source ids and an
 * eCPM limit. Each field here is private and has only a setter in this class, so nothing in this
 * class reads the values back.
 */
package unnamed;

public class StatParams extends AdMetadata {
    private String actionCode;
    private String actionDesc;
    private String actionType;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String cpAdPosId;
    private String crowdId;
    /**
     * As an int, ecpmLimit is 0 until set, while the String fields start as null.
     */
    private int ecpmLimit;
    private String moduleId;
    private String moduleName;
    private String positionId;
    private String sessionId;
    private String stgId;
    private String stgName;
    /**
     * Under JavaBeans naming, setVAdPosId and setVAdPosName map to properties VAdPosId and
     * VAdPosName, since their first two letters are capitals, which differs from the field names
     * vAdPosId and vAdPosName.
     */
    private String vAdPosId;
    private String vAdPosName;

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVAdPosName(String vAdPosName) {
        this.vAdPosName = vAdPosName;
    }
    /**
     * The three source fields sit among the setters but start as null like the other String
     * fields.
     */
    private String originSourceId;

    public void setOriginSourceId(String originSourceId) {
        this.originSourceId = originSourceId;
    }
    private String sourceId;

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
    private String sourceName;

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
