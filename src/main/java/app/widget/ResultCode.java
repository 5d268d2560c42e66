package app.widget;

public class ResultCode {

    public int type;

    public int subType;

    public String message;

    public int getType() {
        return type;
    }

    public ResultCode(int code) {
        this.type = code;
        this.subType = 0;
        this.message = null;
    }

    public ResultCode(int code, int subCode) {
        this.type = code;
        this.subType = subCode;
        this.message = null;
    }

    public ResultCode(int code, String error) {
        this.type = code;
        this.subType = 0;
        this.message = error;
    }
}
