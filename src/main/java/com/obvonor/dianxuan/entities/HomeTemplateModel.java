package com.obvonor.dianxuan.entities;

import java.util.List;

/**
 * The home page template (parsed with fastjson): a list of modules, each of a layout type and
 * showing a set of tiles (picture, title, link and link type).
 */
public class HomeTemplateModel {
    private List<LModulesBean> LModules;

    public List<LModulesBean> getLModules() {
        return LModules;
    }

    public void setLModules(List<LModulesBean> LModules) {
        this.LModules = LModules;
    }

    /** One module; type picks its layout (8, 9, 20 to 24). */
    public static class LModulesBean {
        private int type;
        private ContentBean content;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public static class ContentBean {
            private List<DatasetBean> dataset;

            public List<DatasetBean> getDataset() {
                return dataset;
            }

            public void setDataset(List<DatasetBean> dataset) {
                this.dataset = dataset;
            }

            /** One tile: linkType "1" links a product, "30" a category, any other a web page. */
            public static class DatasetBean {
                private String pic;
                private String showtitle;
                private String link;
                private String linkType;

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getShowtitle() {
                    return showtitle;
                }

                public void setShowtitle(String showtitle) {
                    this.showtitle = showtitle;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }

                public String getLinkType() {
                    return linkType;
                }

                public void setLinkType(String linkType) {
                    this.linkType = linkType;
                }
            }
        }
    }
}
