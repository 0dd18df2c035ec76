package app.core;

import com.quameza.app.bean.spaceclean.IFile;

import java.util.List;

/**
 * 磁盘清理监听器
 */
public class SpaceCleanListener {
    /**
     * 总磁盘空间计算结束
     *
     * @param totalSize 结果
     */
    public void onTotalSizeCalculated(long totalSize) {
    }

    /**
     * 扫描结束
     *
     * @param result 扫描结果
     */
    public void onFilesFound(List<IFile> result) {
    }

    /**
     * 清理成功
     *
     * @param deletedFile 删除文件结果
     */
    public void onFilesDeleted(List<IFile> deletedFile) {
    }

    /**
     * Every callback is an empty default, so subclasses override only the events they need.
     */
    public void onStart() {
    }

    public void onFinish() {
    }

    public void onCancel() {
    }

    /**
     * Carries only a size, while onProgressUpdate also carries a progress value.
     */
    public void onProgress(long size) {
    }

    /**
     * @param size     已扫描文件大小
     * @param progress 进度
     */
    public void onProgressUpdate(long size, int progress) {
    }
}
