/*
 * Builds home rows in code. The Builder collects the id, name, type and slider list, and build
 * copies them into final fields. setContentList then fills the one mutable field.
 * getDrawerItemList always returns null for these rows.
 */
package welvania.com.bongo.welvania.home.model;

import java.util.List;

import welvania.com.bongo.welvania.base.model.Category;
import welvania.com.bongo.welvania.base.model.Content;
import welvania.com.bongo.welvania.home.banner.model.Slider;
import welvania.com.bongo.welvania.home.model.drawer.DataItem;

/**
 * A home row built in code. Its content list stays null until the adapter sets one.
 */
public class HomeCategory implements Category {

    private final String id;
    private final String name;
    private final CategoryType type;
    /**
     * The list reference is kept, not copied, so later changes to the caller's list show in this
     * row.
     */
    private final List<Slider> sliderList;
    private List<Content> contentList;

    private HomeCategory(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.type = builder.type;
        this.sliderList = builder.sliderList;
    }

    /**
     * Start here; the constructor is private, so rows are made only through the Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CategoryType getCategoryType() {
        return type;
    }

    @Override
    public String getCategoryName() {
        return name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public List<Content> getContentList() {
        return contentList;
    }

    @Override
    public void setContentList(List<Content> contentList) {
        this.contentList = contentList;
    }

    @Override
    public List<Slider> getSliderList() {
        return sliderList;
    }

    @Override
    public List<DataItem> getDrawerItemList() {
        // Null for every row of this class, so callers must check before iterating.
        return null;
    }

    /**
     * Each setter returns the builder for chaining. Fields left unset stay null. Calling build
     * twice gives two rows that share the same slider list.
     */
    public static class Builder {

        private String id;
        private String name;
        private CategoryType type;
        private List<Slider> sliderList;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setType(CategoryType type) {
            this.type = type;
            return this;
        }

        public Builder setSliderList(List<Slider> sliderList) {
            this.sliderList = sliderList;
            return this;
        }

        public HomeCategory build() {
            return new HomeCategory(this);
        }
    }
}
