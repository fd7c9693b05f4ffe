/*
 * A maker name and its car lines, held read-only; being Serializable, it can be written into an
 * Intent or Bundle.
 */
package com.melvebex.csh.model;

import java.io.Serializable;
import java.util.List;

/**
 * 厂商及其车系
 */
public class CarFirm implements Serializable {
    private String firmName;
    private List<CarLine> lineList;

    public String getFirmName() {
        return firmName;
    }

    public List<CarLine> getLineList() {
        return lineList;
    }
}
