package usda.weru.weps;

/**
 * Names the model's submodels and output files for the run-name chooser, which lets the user ask
 * for output from each submodel.
 */
public class SubmodelOutput {

    /**
     * The submodels whose output a run can write.
     */
    public enum submodel {
        /**
         * The order here sets ordinal() and the order of values(), so reordering changes both.
         */
        Hydrology, Soil, Management, Crop, Decomposition, Erosion
    }

    /**
     * The optional output files of a run. The chooser's per-file check boxes are not part of this
     * program, so none is named yet.
     */
    public enum outFile {
    }
}
