/*
 * A serializable holder of five public strings with no logic and no declared serialVersionUID.
 */
package com.obvonor.dianxuan.entities;

import java.io.Serializable;

public class AdMultilmage implements Serializable {
    public String id;

    public String image_url;

    public String title;

    public String forward_url;

    public String create_time;
}
