package common.functions;

/**
 * Turns one value into another in a reactive chain.
 */
public interface Mapper<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
