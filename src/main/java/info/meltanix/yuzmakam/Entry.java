/*
 * Pairs each name with its description and its position in the source arrays, then sorts the items
 * by name under Turkish collation. The id keeps the original index after sorting, so callers can
 * look up matching rows in other arrays.
 */
package info.meltanix.yuzmakam;

import java.text.Collator;
import java.util.Arrays;
import java.util.Locale;

public class Entry implements Comparable<Entry>{
    public final String name;
    protected String desc;
    public final int id;
    
    /**
     * One collator is shared by every compare; TERTIARY strength makes case and accent differences
     * count.
     */
    private static Collator collator = Collator.getInstance(new Locale("tr"));
    static {
        collator.setStrength(Collator.TERTIARY);
    }
    
    public Entry(String name,String desc, int id){
        this.name=name;
        this.desc=desc;
        this.id=id;
    }
    
    

    public static Entry[] getEntries(String[] data, String[] desc) {
        
        Entry[] res=new Entry[data.length];
        for (int i=0;i<data.length;i++){
            res[i]=new Entry(data[i],desc[i], i);
            
        }
        Arrays.sort(res);
        return res;
    }
    
    
    
    @Override
    public String toString(){
        return name;
    }



    @Override
    public int compareTo(Entry another) {
        return collator.compare(this.toString(), another.toString());

    }

}
