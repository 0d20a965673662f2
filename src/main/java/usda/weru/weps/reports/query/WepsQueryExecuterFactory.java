package usda.weru.weps.reports.query;

import java.util.Map;

import net.sf.jasperreports.engine.JRDataset;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRValueParameter;
import net.sf.jasperreports.engine.JasperReportsContext;
import net.sf.jasperreports.engine.query.AbstractQueryExecuterFactory;
import net.sf.jasperreports.engine.query.JRQueryExecuter;

/**
 * Hands JasperReports a {@link WepsQueryExecuter} for each query in the {@value #LANGUAGE}
 * language. {@link WepsExtensionsRegistryFactory} registers it.
 */
public class WepsQueryExecuterFactory extends AbstractQueryExecuterFactory {

    /**
     * The query language of the report designs, as their {@code queryString} names it.
     */
    public static final String LANGUAGE = "weps";

    @Override
    public Object[] getBuiltinParameters() {
        // No built-in parameters are offered to the report designs.
        return new Object[0];
    }

    @Override
    public JRQueryExecuter createQueryExecuter(JasperReportsContext context, JRDataset dataset,
            Map<String, ? extends JRValueParameter> parameters) throws JRException {
        // A new executer for each run of a query, over that dataset and its parameter values.
        return new WepsQueryExecuter(dataset, parameters);
    }

    @Override
    public boolean supportsQueryParameterType(String className) {
        // Every parameter class is accepted, so no report parameter is refused for its type.
        return true;
    }
}
