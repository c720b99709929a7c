package util.callback;

/**
 * 表示结果的接口。
 */
public interface ResultConsumer {
    /**
     * 接受结果
     *
     * @param result 结果
     */
    void accept(Object result);
}
