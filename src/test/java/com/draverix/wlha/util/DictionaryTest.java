/*
 * Parses a getDictionsOne reply into a DirectionsTreeNode with Json2Object, then searches a
 * DirectionsTree holding that node with TreeTools.findNodeByValue. A search matches the value of a
 * top-level node or of any child under it and gives back that node itself, and gives null when the
 * value is absent or there is no tree.
 */
package com.draverix.wlha.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.draverix.wlha.bean.DirectionsTree;
import com.draverix.wlha.bean.DirectionsTree.DirectionsTreeNode;

import java.util.ArrayList;

import org.junit.Test;

/**
 * A getDictionsOne reply becomes a cached node, and screens find their dictionary code anywhere
 * below the fetched node (PolicePoint fetches "municipalServiceType" and looks for
 * "communityPolicePoint").
 */
public class DictionaryTest {

    /**
     * The first child has an empty childs array and the second has no childs key, so parsing must
     * accept both forms.
     */
    private static final String REPLY = "{\"method\":\"getDictionsOne\",\"result\":\"200\",\"node\":"
            + "{\"id\":\"3300\",\"name\":\"市政服务\",\"value\":\"municipalServiceType\",\"parentid\":\"0\","
            + "\"childs\":[{\"id\":\"3301\",\"name\":\"社区警务室\",\"value\":\"communityPolicePoint\","
            + "\"parentid\":\"3300\",\"childs\":[]},"
            + "{\"id\":\"3302\",\"name\":\"避难场所\",\"value\":\"asylumFacilities\",\"parentid\":\"3300\"}]}}";

    @Test
    public void aReplyIsParsedIntoItsNodeWithChildren() {
        DirectionsTreeNode node = (DirectionsTreeNode) new Json2Object().directionJsonData(REPLY);

        assertEquals("3300", node.getId());
        assertEquals("municipalServiceType", node.getValue());
        assertEquals(2, node.getChilds().size());
        // The child without a childs key is still parsed, with its name kept.
        assertEquals("避难场所", node.getChilds().get(1).getName());
    }

    @Test
    public void aCodeIsFoundAtAnyDepthOfTheCache() {
        DirectionsTree tree = new DirectionsTree();
        tree.dictionsData = new ArrayList<DirectionsTreeNode>();
        // A node without children comes before the fetched one, so the search must step past it to
        // reach the later node's children.
        tree.dictionsData.add(node("1000", "region"));
        DirectionsTreeNode fetched = (DirectionsTreeNode) new Json2Object().directionJsonData(REPLY);
        tree.dictionsData.add(fetched);

        assertSame(fetched, TreeTools.findNodeByValue("municipalServiceType", tree));
        assertSame(fetched.getChilds().get(0), TreeTools.findNodeByValue("communityPolicePoint", tree));
        assertSame(fetched.getChilds().get(1), TreeTools.findNodeByValue("asylumFacilities", tree));
        assertNull(TreeTools.findNodeByValue("jobType", tree));
        // A null tree gives null rather than an exception.
        assertNull(TreeTools.findNodeByValue("region", null));
    }

    /**
     * Only the id and value are set, which is all the search reads.
     */
    private static DirectionsTreeNode node(String id, String value) {
        DirectionsTreeNode node = new DirectionsTreeNode();
        node.setId(id);
        node.setValue(value);
        return node;
    }
}
