/*
 * Plugs the weps query language into JasperReports. Each call builds a registry holding one
 * query-executer bundle; the bundle names that single language and, when asked for it, hands back
 * the one factory this class keeps.
 */
package usda.weru.weps.reports.query;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPropertiesMap;
import net.sf.jasperreports.engine.query.JRQueryExecuterFactory;
import net.sf.jasperreports.engine.query.QueryExecuterFactoryBundle;
import net.sf.jasperreports.extensions.ExtensionsRegistry;
import net.sf.jasperreports.extensions.ExtensionsRegistryFactory;
import net.sf.jasperreports.extensions.ListExtensionsRegistry;

/**
 * Registers {@link WepsQueryExecuterFactory} with JasperReports for the
 * {@value WepsQueryExecuterFactory#LANGUAGE} query language. JasperReports finds this class
 * through the {@code jasperreports_extension.properties} file on the classpath.
 */
public class WepsExtensionsRegistryFactory implements ExtensionsRegistryFactory {

    /**
     * One factory instance, shared by every registry this class builds and every report that asks
     * for the language.
     */
    private static final WepsQueryExecuterFactory FACTORY = new WepsQueryExecuterFactory();

    @Override
    public ExtensionsRegistry createRegistry(String registryId, JRPropertiesMap properties) {
        // A new registry on each call; registryId and properties are not read, so every registry
        // built here is alike.
        return new ListExtensionsRegistry().add(QueryExecuterFactoryBundle.class,
                new QueryExecuterFactoryBundle() {
                    @Override
                    public String[] getLanguages() {
                        return new String[] {WepsQueryExecuterFactory.LANGUAGE};
                    }

                    @Override
                    public JRQueryExecuterFactory getQueryExecuterFactory(String language)
                            throws JRException {
                        // Any other language name, null included, gets null rather than the shared
                        // factory.
                        return WepsQueryExecuterFactory.LANGUAGE.equals(language) ? FACTORY : null;
                    }
                });
    }
}
