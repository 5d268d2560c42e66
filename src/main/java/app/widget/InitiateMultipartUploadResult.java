/*
 * Holds the bucket, key and uploadId returned when a multipart upload starts, and renders them as
 * a labelled, multi-line text block.
 */
package app.widget;

/**
 * 初始化分块上传成功请求返回的结果
 */
public class InitiateMultipartUploadResult {

    /**
     * 存储桶名称
     */
    public String bucket;

    /**
     * 对象键
     */
    public String key;

    /**
     * 分块上传的uploadId
     */
    public String uploadId;

    /**
     * @return 结果的文本表示
     */
    @Override
    public String toString() {
        // appendField receives each value followed by a newline and the next label; uploadId is
        // appended directly, then a newline and the closing brace.
        StringBuilder sb = StringUtils.builderWith("{InitiateMultipartUpload:\n", "Bucket:");
        StringUtils.appendField(sb, bucket, "\n", "Key:");
        StringUtils.appendField(sb, key, "\n", "UploadId:");
        sb.append(uploadId).append("\n").append("}");
        return sb.toString();
    }
}
