/*
 * Lets a Kotlin split-attributes calculator act as the extension layer's JFunction2. apply checks
 * the extension params for null and translates them into the library's form. It then runs the
 * calculator, casts the result to SplitAttributes, and translates that back through the adapter
 * for the extension side.
 */
package unnamed;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitAttributes;
import androidx.window.extensions.embedding.SplitAttributesCalculatorParams;
import androidx.window.reflection.JFunction2;

import kotlin.jvm.functions.Function1;

public final class SplitAttributesCalculatorAdapter implements JFunction2 {
    public final EmbeddingAdapter adapter;
    public final Function1 calculator;

    public SplitAttributesCalculatorAdapter(EmbeddingAdapter embeddingAdapter, Function1 function1) {
        adapter = embeddingAdapter;
        calculator = function1;
    }

    @Override
    public final Object apply(Object splitAttributesCalculatorParams) {
        EmbeddingAdapter embeddingAdapter = adapter;
        Function1 function1 = calculator;
        SplitAttributesCalculatorParams javaParams = (SplitAttributesCalculatorParams) splitAttributesCalculatorParams;
        javaParams.getClass();
        return embeddingAdapter.translateSplitAttributes((SplitAttributes) function1.invoke(EmbeddingAdapter.translate(javaParams)));
    }
}
