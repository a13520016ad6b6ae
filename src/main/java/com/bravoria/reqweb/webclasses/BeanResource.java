/*
 * Loads the page texts from a properties resource beside the class and looks each one up by its
 * numeric id turned into a string key.
 */
package com.bravoria.reqweb.webclasses;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The texts that the pages show, by id, read from BeanResource.properties beside this class.
 */
public class BeanResource {
    private boolean m_bInitialized = false;
    private Properties m_oStrings = new Properties();

    public BeanResource() {    }

    /**
     * Must run before resStr; until then the table is empty and every lookup returns null.
     */
    public void initialize() throws IOException {
        InputStream in = BeanResource.class.getResourceAsStream("BeanResource.properties");
        try {
            m_oStrings.load(in);
        } finally {
            in.close();
        }
        // Set only after the load returns, so a failed read leaves getInitialized false.
        m_bInitialized = true;
    }

    public boolean getInitialized() {
        return (m_bInitialized);
    }

    public String resStr(int iId) {
        return m_oStrings.getProperty(String.valueOf(iId));
    }
}
