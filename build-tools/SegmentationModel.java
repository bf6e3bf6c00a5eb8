// Writes the app's segmentation model, src/main/assets/lite_model.pb: the full model can't be had, so
// this small graph stands in for it with the same input and output. Run with the TensorFlow jars on
// the class path (see README.md): java -cp <jars> build-tools/SegmentationModel.java src/main/assets/lite_model.pb
import java.nio.file.Files;
import java.nio.file.Path;

import org.tensorflow.Graph;
import org.tensorflow.Operand;
import org.tensorflow.ndarray.Shape;
import org.tensorflow.op.Ops;
import org.tensorflow.op.core.Placeholder;
import org.tensorflow.types.TInt32;
import org.tensorflow.types.TUint8;

public class SegmentationModel {

    /** A pixel whose darkest channel is below this is not the light backdrop. */
    static final int BACKDROP_LEVEL = 240;
    /** The label the app keeps: DeepLab's "person". */
    static final int FIGURE_LABEL = 15;

    public static void main(String[] args) throws Exception {
        try (Graph graph = new Graph()) {
            Ops tf = Ops.create(graph);
            // ImageTensor: uint8 [1, height, width, 3] (RGB).
            Placeholder<TUint8> image = tf.withName("ImageTensor").placeholder(TUint8.class,
                    Placeholder.shape(Shape.of(1, Shape.UNKNOWN_SIZE, Shape.UNKNOWN_SIZE, 3)));
            Operand<TInt32> darkest = tf.min(tf.dtypes.cast(image, TInt32.class), tf.constant(3));
            Operand<TInt32> figure = tf.dtypes.cast(tf.math.less(darkest, tf.constant(BACKDROP_LEVEL)), TInt32.class);
            // SemanticPredictions: int32 [1, height, width], FIGURE_LABEL on the figure and 0 on the backdrop.
            tf.withName("SemanticPredictions").math.mul(figure, tf.constant(FIGURE_LABEL));
            Path out = Path.of(args.length > 0 ? args[0] : "src/main/assets/lite_model.pb");
            Files.createDirectories(out.toAbsolutePath().getParent());
            Files.write(out, graph.toGraphDef().toByteArray());
            System.out.println("wrote " + out + " (" + Files.size(out) + " bytes)");
        }
    }
}
