/*
 * Stand-in for the desktop requirements tool's automation API, which can't be had here.
 * It is made with a catalog folder; each XML file in it is a project.
 */
package com.bravoria.reqpro.rpx;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class RPXInstance {
    private final File catalogFolder;
    private Project project = null;

    public RPXInstance(File catalogFolder) {
        this.catalogFolder = catalogFolder;
    }

    private static Element read(File file) throws IOException {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("Cannot read the project " + file + ": " + e.getMessage(), e);
        }
    }

    /** The project files of the catalog folder in name order, file name to project name. */
    public LinkedHashMap getCatalog() throws IOException {
        LinkedHashMap catalog = new LinkedHashMap();
        String[] files = catalogFolder.list((dir, name) -> name.endsWith(".xml"));
        if (files == null)
            throw new IOException("No catalog folder " + catalogFolder);
        Arrays.sort(files);
        for (String file : files)
            catalog.put(file, read(new File(catalogFolder, file)).getAttribute("Name"));
        return catalog;
    }

    /** Opens a project of the catalog by its file name. */
    public Project OpenProject(String fileName) throws IOException {
        if (!getCatalog().containsKey(fileName))
            throw new IOException("The catalog has no project " + fileName);
        project = new Project(read(new File(catalogFolder, fileName)));
        return project;
    }

    public Project getProject() {
        return project;
    }
}
