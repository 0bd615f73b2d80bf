// Stand-in for me.yokeyword.indexablerv.IndexableEntity (IndexableRecyclerView), not served by the registry.
package me.yokeyword.indexablerv;

/** An item of an IndexableAdapter: it names the text it is indexed by and receives that text's pinyin. */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
