package unnamed;

public class Type11AdLoader {
}
