// Script run in each web page once it has finished loading; the pages need nothing extra.
